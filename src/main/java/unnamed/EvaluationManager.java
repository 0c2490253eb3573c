package unnamed;

import com.zerog.ia.installer.util.Preferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * The evaluation period of an unlicensed copy. The day of first use is kept in the user's
 * designer folder (evaluation.properties); the evaluation lasts EVALUATION_DAYS from that day.
 */
public class EvaluationManager {

	public static final int EVALUATION_DAYS = 30;

	/**
	 * Milliseconds in a day: 24 × 60 × 60 × 1000 = 86,400,000. The L keeps the product a long.
	 */
	private static final long DAY = 24L * 60 * 60 * 1000;

	private static EvaluationManager instance;

	private final File file;
	private long firstUse;

	/** Reads the evaluation state; a state that exists but cannot be read is an error. */
	public static synchronized EvaluationManager getInstance() throws EvaluationException {
		if (instance == null) {
			instance = new EvaluationManager(new File(Preferences.getInstance().getFolder(), "evaluation.properties"));
		}
		return instance;
	}

	private EvaluationManager(File file) throws EvaluationException {
		this.file = file;
		// A missing file means first use is now. The file is written only when save is called.
		if (!file.exists()) {
			firstUse = System.currentTimeMillis();
			return;
		}
		InputStream in = null;
		try {
			in = new FileInputStream(file);
			Properties p = new Properties();
			p.load(in);
			// A missing first.use key gives null, whose trim throws. The catch turns that into an
			// EvaluationException.
			firstUse = Long.parseLong(p.getProperty("first.use").trim());
		} catch (Exception e) {
			throw new EvaluationException("Unreadable evaluation state " + file + ": " + e);
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
	}

	public int getDaysRemaining() {
		// Whole days are rounded down. At 31.5 days in, used is 31 and the result is -1, so it can
		// go negative.
		long used = (System.currentTimeMillis() - firstUse) / DAY;
		return (int) (EVALUATION_DAYS - used);
	}

	public void save() throws EvaluationException {
		OutputStream out = null;
		try {
			// Creates the designer folder when it is absent, so the first save can write the file.
			file.getParentFile().mkdirs();
			Properties p = new Properties();
			p.setProperty("first.use", String.valueOf(firstUse));
			out = new FileOutputStream(file);
			p.store(out, null);
		} catch (IOException e) {
			throw new EvaluationException("Unable to write the evaluation state " + file + ": " + e);
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
				}
			}
		}
	}
}
