/*
 * Main Cocos2d-x activity that records itself in INSTANCE and then passes itself to
 * TTAdManagerHolder.init.
 */
package com.jaldeto;

import android.os.Bundle;

import com.jaldeto.chuanshanjia.TTAdManagerHolder;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

    /**
     * Null until the first onCreate runs.
     */
    public static AppActivity INSTANCE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        INSTANCE = this;
        // 初始化广告 SDK，并把广告容器盖在游戏画面上
        TTAdManagerHolder.init(this);
    }
}
