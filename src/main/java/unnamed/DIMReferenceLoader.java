package unnamed;

import com.installshield.dim.factory.DimParseException;
import com.zerog.ia.installer.dim.DIMReference;

/** The DIM reader under another name (see DIMReferenceReader). */
public class DIMReferenceLoader extends DIMReferenceReader {

	public static DIMReference load(String path) throws DimParseException {
		// Reads the file exactly as DIMReferenceReader.read does.
		return read(path);
	}
}
