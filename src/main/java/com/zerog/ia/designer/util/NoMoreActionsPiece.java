package com.zerog.ia.designer.util;

import com.zerog.ia.installer.InstallPiece;

/**
 * The single entry the Add Action dialog shows in a list that has nothing left to add; choosing it
 * adds nothing.
 */
public class NoMoreActionsPiece extends InstallPiece {
}
