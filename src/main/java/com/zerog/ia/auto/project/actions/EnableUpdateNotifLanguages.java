/*
 * Lists the languages offered for update notification, each tied to a four-digit numeric string
 * that getValue and toString both return. Because toString returns that code, ENGLISH converts to
 * the string "1033", while valueOf still needs the constant name, such as "ENGLISH".
 */
package com.zerog.ia.auto.project.actions;

public enum EnableUpdateNotifLanguages
{
	BASQUE("1069"), BULGARIAN("1026"), CATALAN("1027"), CHINESE_SIMPLIFIED("2052"), CHINESE_TRADITIONAL("1028"), CROATIAN("1050"), CZECH("1029"), DANISH("1030"), DUTCH(
			"1043"), ENGLISH("1033"), FINNISH("1035"), FRENCH_CANADA("3084"), FRENCH("1036"), GERMAN("1031"), GREEK("1032"), HUNGARIAN("1038"), INDONESIAN("1057"), ITALIAN(
					"1040"), JAPANESE("1041"), KOREAN("1042"), NORWEGIAN("1044"), POLISH("1045"), PORTUGUESE_BRAZIL("1046"), PORTUGUESE("2070"), ROMANIAN("1048"), RUSSIAN(
							"1049"), SERBIAN_CYRILLIC("3098"), SLOVAK("1051"), SLOVENIAN("1060"), SPANISH("1034"), SWEDISH("1053"), THAI("1054"), TURKISH("1055");

	private String value;

	private EnableUpdateNotifLanguages(String value)
	{
		this.value = value;
	}

	public String getValue()
	{
		return value;
	}

	@Override
	public String toString()
	{
		return value;
	}
}
