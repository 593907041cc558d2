/*
 * Maps a registration response for Gson: member_info goes into MemberInfo, and status_result goes
 * into an untyped Object.
 */
package com.cyrano.somnambulist.function.bean;

import com.google.gson.annotations.SerializedName;
import com.cyrano.somnambulist.function.login.model.MemberInfo;

public class PersonRegisterResult extends BaseResult {

    @SerializedName("member_info")
    private MemberInfo memberInfo;

    /**
     * Because the type is Object, Gson picks the runtime type itself. A JSON object becomes a map,
     * a number becomes a Double, and an array becomes a list, so callers must check with
     * instanceof before casting.
     */
    @SerializedName("status_result")
    private Object statusResult;

    public MemberInfo getMemberInfo() {
        return memberInfo;
    }

    public void setMemberInfo(MemberInfo memberInfo) {
        this.memberInfo = memberInfo;
    }

    public Object getStatusResult() {
        return statusResult;
    }

    public void setStatusResult(Object statusResult) {
        this.statusResult = statusResult;
    }
}
