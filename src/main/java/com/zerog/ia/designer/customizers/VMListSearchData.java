/*
 * Receives the results and the directories of a search as two vectors.
 */
package com.zerog.ia.designer.customizers;

import java.util.Vector;

public interface VMListSearchData{
	void setSearchResults(Vector results);
	void setSearchDirectories(Vector directories);
}
