// Stand-in for Umeng push (com.umeng.umsdk:push): the device-registration callback.
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String code, String desc);
}
