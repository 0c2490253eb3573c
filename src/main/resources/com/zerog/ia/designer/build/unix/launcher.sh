
# The launcher: starts the installer unpacked in ZIPLOC with a Java VM (the bundled one, else
# JAVA_HOME's, else the one on the PATH), with the class path and main class of its launcher
# property file (.lax).
cd "$ZIPLOC"
LAX=`ls *.lax 2>/dev/null | head -n 1`

# lax_value KEY: the value of KEY in the .lax file, its escapes removed
lax_value() {
	sed -n "s/^$1=//p" "$LAX" | head -n 1 | sed 's/\\\(.\)/\1/g'
}

MAIN=`lax_value 'lax\.main\.class'`
# The class path's ../ entries name an InstallerData folder beside the launcher's folder; the
# unpacked installer has InstallerData in the launcher's own folder.
LAX_CLASS_PATH=`lax_value 'lax\.class\.path' | sed 's#\.\./##g'`
if [ -n "$LAX_NL_CURRENT_VM" ] && [ -x "$ZIPLOC/$LAX_NL_CURRENT_VM" ]; then
	VM="$ZIPLOC/$LAX_NL_CURRENT_VM"
elif [ -n "$JAVA_HOME" ] && [ -x "$JAVA_HOME/bin/java" ]; then
	VM="$JAVA_HOME/bin/java"
else
	VM=`command -v java`
fi
if [ -z "$VM" ]; then
	echo "No Java VM was found to run the installer; set JAVA_HOME." >&2
else
	HEAP=""
	[ -n "$INSTALLER_HEAP_SIZE_INITIAL" ] && HEAP="$HEAP -Xms$INSTALLER_HEAP_SIZE_INITIAL"
	[ -n "$INSTALLER_HEAP_SIZE_MAX" ] && HEAP="$HEAP -Xmx$INSTALLER_HEAP_SIZE_MAX"
	"$VM" $HEAP $INSTALLER_OPTIONAL_ARGS -cp "$LAX_CLASS_PATH" "$MAIN" "$@"
fi
