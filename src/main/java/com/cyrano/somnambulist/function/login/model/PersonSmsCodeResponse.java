package com.cyrano.somnambulist.function.login.model;

/**
 * Same act (member.smscode.send) and therefore the same answer as SendSmsResponse.
 */
public class PersonSmsCodeResponse extends SendSmsResponse {
}
