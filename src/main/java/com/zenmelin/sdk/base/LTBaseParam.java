/*
 * Names the SDK's languages as the standard java.util.Locale values for English, simplified and
 * traditional Chinese, Korean and Japanese.
 */
package com.zenmelin.sdk.base;

import java.util.Locale;

/**
 * The SDK's languages: SetSdkLanguage(label) takes the LOCALE_<label> field.
 */
public class LTBaseParam {

	public static final Locale LOCALE_EN = Locale.ENGLISH;
	public static final Locale LOCALE_ZH = Locale.SIMPLIFIED_CHINESE;
	public static final Locale LOCALE_TW = Locale.TRADITIONAL_CHINESE;
	public static final Locale LOCALE_KO = Locale.KOREAN;
	public static final Locale LOCALE_JA = Locale.JAPANESE;
}
