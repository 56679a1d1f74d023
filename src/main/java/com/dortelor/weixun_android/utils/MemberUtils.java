/*
 * Treats a stored "level" of 2 or 3 as membership; an unset level defaults to 1, which is not a
 * member.
 */
package com.dortelor.weixun_android.utils;

public class MemberUtils {

    public static boolean isMember(){
        int level = SPUtils.getIntData("level", 1);
        if (level==2||level==3){
            return true;
        }else {
            return false;
        }
    }
}
