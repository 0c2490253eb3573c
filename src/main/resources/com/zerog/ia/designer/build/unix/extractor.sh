
# The Unix self-extractor. The variables above tell where the parts of this file lie, in blocks of
# BLOCKSIZE bytes: the bundled VM (JRESTART, when there is one), the installer archive (ARCHSTART)
# and the resource archive. The installer archive is unpacked into a temporary folder (ZIPLOC) and
# started there by the launcher script that follows.
umask $DEFAULTPERMS
SEA_FILE="$0"
case "$SEA_FILE" in
	/*) ;;
	*) SEA_FILE="`pwd`/$SEA_FILE" ;;
esac
ZIPLOC="${IATEMPDIR:-${TMPDIR:-/tmp}}/install.dir.$$"
mkdir -p "$ZIPLOC" || { echo "The folder $ZIPLOC can not be made." >&2; exit 1; }
echo "$SEA_FILE" > "$ZIPLOC/sea_loc"

# extract START BYTES FILE: copies BYTES bytes from block START of this file into FILE
extract() {
	dd if="$SEA_FILE" bs=$BLOCKSIZE skip=$1 count=`expr \( $2 + $BLOCKSIZE - 1 \) / $BLOCKSIZE` 2>/dev/null | head -c $2 > "$3"
}

# unpack ARCHIVE FOLDER
unpack() {
	mkdir -p "$2"
	if command -v unzip >/dev/null 2>&1; then
		(cd "$2" && unzip -qo "$1")
	else
		(cd "$2" && jar xf "$1")
	fi
}

if [ -n "$JRESTART" ]; then
	extract $JRESTART $JREREALSIZE "$ZIPLOC/vm.zip"
	unpack "$ZIPLOC/vm.zip" "$ZIPLOC/jre" || { echo "The bundled VM could not be unpacked." >&2; rm -Rf "$ZIPLOC"; exit 1; }
	rm -f "$ZIPLOC/vm.zip"
	chmod -R u+x "$ZIPLOC/jre" 2>/dev/null
	ARCHSTART=`expr $JRESTART + \( $JREREALSIZE + $BLOCKSIZE - 1 \) / $BLOCKSIZE`
fi
extract $ARCHSTART $ARCHREALSIZE "$ZIPLOC/installer.zip"
unpack "$ZIPLOC/installer.zip" "$ZIPLOC" || { echo "The installer could not be unpacked." >&2; rm -Rf "$ZIPLOC"; exit 1; }
rm -f "$ZIPLOC/installer.zip"
if [ "${RESREALSIZE:-0}" -gt 0 ]; then
	extract `expr $ARCHSTART + \( $ARCHREALSIZE + $BLOCKSIZE - 1 \) / $BLOCKSIZE` $RESREALSIZE "$ZIPLOC/resource.zip"
fi
