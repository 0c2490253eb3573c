/*
 * Checks that a tag search over an installer returns only the tagged pre-install actions, and that
 * it leaves out the features results when the options say so. The test tags one of two console
 * actions and also the first install bundle. It then searches twice: once for the tag, and once
 * with no tag, which yields an empty pre-install list.
 */
package com.zerog.ia.installer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zerog.ia.installer.actions.PrintToConsole;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SearchTagsTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void searchFindsTheTaggedPiecesOfTheTickedPartsOnly() throws Exception {
		Installer installer = Installer.newInstaller(new File(tmp.getRoot(), "p.iap_xml"), "Tags");
		Tag docs = new Tag("docs");
		installer.addTagToInstaller(docs);
		PrintToConsole tagged = new PrintToConsole();
		installer.getPreInstallActions().addElement(new PrintToConsole());
		// Both actions go into the pre-install list, but only the second one is tagged, so the
		// search must pick it out by tag and not by type.
		installer.getPreInstallActions().addElement(tagged);
		tagged.addTagToInstallPieceOnly(docs);
		((InstallPiece) installer.installBundles.elementAt(0)).addTagToInstallPieceOnly(docs);
		TagSearchResultOptions options = new TagSearchResultOptions();
		// With feature results switched off, the result's features list stays null rather than
		// empty, as the assertion below expects.
		options.setShouldDisplayFeaturesResults(false);

		TagSearchResult result = new SearchTags(installer).search(docs, options);
		assertEquals(1, result.getPreInstallResults().size());
		assertEquals(tagged, result.getPreInstallResults().elementAt(0));
		assertNull(result.getFeaturesResults());
		assertEquals(0, new SearchTags(installer).search(null, options).getPreInstallResults().size());
	}
}
