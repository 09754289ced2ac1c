/*
 * Screen class that extends BaseActivity and adds no behaviour of its own.
 */
package com.bririlin.jianzhidaren;

public class RegisterInfoThreeActivity extends BaseActivity {
}
