/*
 * Holds a build configuration's distribution choices as plain bean properties. There are three
 * independent output flags (web, CD-ROM, merge module), one platform-optimization flag per output,
 * a read-only flag for the merge module, the web page language and the suggested media. Setters
 * store values as given with no checks, and no property depends on another. Only
 * getSuggestedMediasWithDefault derives a value.
 */
package com.zerog.ia.designer.build;

import com.zerog.resources.Medias;

/**
 * The kinds of output a build configuration makes besides the installers themselves: web installers, CD-ROM images (split onto media of the suggested sizes) and a merge module.
 */
public class BuildDistribution {

	/**
	 * All boolean flags start false, so a new instance asks for no web, CD-ROM or merge module
	 * output until a setter turns one on.
	 */
	private boolean wantWebInstaller;
	private boolean wantCdRomInstaller;
	private boolean wantMergeModule;
	private boolean mergeModuleReadOnly;
	/**
	 * Each optimization flag is kept apart from its matching want flag; setting one never changes
	 * the other.
	 */
	private boolean wantOptimizationByPlatformWeb;
	private boolean wantOptimizationByPlatformCdRom;
	private boolean wantOptimizationByPlatformMerge;
	private String webPageLanguage = "";
	private Medias suggestedMedias;

	public BuildDistribution() {
		// Overwrites the field's initial value, so a new instance reports en.
		webPageLanguage = "en";
	}

	/** The media sizes chosen, or the default (one 650 MB CD-ROM) when none are. */
	public Medias getSuggestedMediasWithDefault() {
		return suggestedMedias != null ? suggestedMedias : Medias.getDefault();
	}

	public boolean isWantWebInstaller() {
		return wantWebInstaller;
	}

	public void setWantWebInstaller(boolean wantWebInstaller) {
		this.wantWebInstaller = wantWebInstaller;
	}

	public boolean isWantCdRomInstaller() {
		return wantCdRomInstaller;
	}

	public void setWantCdRomInstaller(boolean wantCdRomInstaller) {
		this.wantCdRomInstaller = wantCdRomInstaller;
	}

	public boolean isWantMergeModule() {
		return wantMergeModule;
	}

	public void setWantMergeModule(boolean wantMergeModule) {
		this.wantMergeModule = wantMergeModule;
	}

	public boolean isMergeModuleReadOnly() {
		return mergeModuleReadOnly;
	}

	public void setMergeModuleReadOnly(boolean mergeModuleReadOnly) {
		this.mergeModuleReadOnly = mergeModuleReadOnly;
	}

	public boolean isWantOptimizationByPlatformWeb() {
		return wantOptimizationByPlatformWeb;
	}

	public void setWantOptimizationByPlatformWeb(boolean wantOptimizationByPlatformWeb) {
		this.wantOptimizationByPlatformWeb = wantOptimizationByPlatformWeb;
	}

	public boolean isWantOptimizationByPlatformCdRom() {
		return wantOptimizationByPlatformCdRom;
	}

	public void setWantOptimizationByPlatformCdRom(boolean wantOptimizationByPlatformCdRom) {
		this.wantOptimizationByPlatformCdRom = wantOptimizationByPlatformCdRom;
	}

	public boolean isWantOptimizationByPlatformMerge() {
		return wantOptimizationByPlatformMerge;
	}

	public void setWantOptimizationByPlatformMerge(boolean wantOptimizationByPlatformMerge) {
		this.wantOptimizationByPlatformMerge = wantOptimizationByPlatformMerge;
	}

	public String getWebPageLanguage() {
		return webPageLanguage;
	}

	/**
	 * Stores the value as given, null included; nothing here checks it against a list of
	 * languages.
	 */
	public void setWebPageLanguage(String webPageLanguage) {
		this.webPageLanguage = webPageLanguage;
	}

	/**
	 * Returns the raw field, which is null until a setter stores media; callers that need a value
	 * use getSuggestedMediasWithDefault instead.
	 */
	public Medias getSuggestedMedias() {
		return suggestedMedias;
	}

	public void setSuggestedMedias(Medias suggestedMedias) {
		this.suggestedMedias = suggestedMedias;
	}

}
