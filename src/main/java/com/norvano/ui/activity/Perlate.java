package com.norvano.ui.activity;

// 初始化时强制实名认证的界面，与RealNameActivity相同
public class Perlate extends RealNameActivity {
}
