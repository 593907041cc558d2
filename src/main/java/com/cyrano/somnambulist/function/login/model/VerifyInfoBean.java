/*
 * Empty model class with no fields or methods.
 */
package com.cyrano.somnambulist.function.login.model;

public class VerifyInfoBean {
}
