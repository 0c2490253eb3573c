package unnamed;

import com.zerog.common.java.io.FileUtil;
import com.zerog.ia.designer.build.BuildSettings;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.util.Preferences;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;

public class UnixSelfExtractorBuilder{

	/**
	 * Read once, with 32768 as the default. It sets the header's BLOCKSIZE and every padding step
	 * below.
	 */
	final public static int blockSize = Preferences.getInstance().getInt("designer.build.unix.sea.block.size", 32768);
	private BuildFile installerZip;
	private BuildFile resourceZip;
	private BuildFile extractorScript;
	private BuildFile extractorTemplate;
	private BuildFile launchAnywhereScript;
	/**
	 * Null means no JRE is bundled. writeSelfExtractor copies this stream after the extractor and
	 * closes it.
	 */
	private InputStream jreStream = null;
	private long jreSize = 0;
	private String jreName = null;
	private BuildFile outputFile;
	/**
	 * Size of the copy buffer; the constructor raises any value below 65536 to 65536.
	 */
	private int bufferSize;
	private String defaultPerms;
	private String validVmList ="";
	private String stderrRedirect = "";
	private String stdoutRedirect = "";
	private String minHeapSize;
	private String maxHeapSize;
	private String optionalArgs;
	private String remoteDebugger;
	private String resourceDir;
	private String uiMode;

	/**
	 * The installer zip, extractor, template, launcher script and target must all be non-null. The
	 * template and launcher script must already exist, and so must the installer zip, checked
	 * through checkFile. resourceZipFile and jre may be null.
	 */
	public UnixSelfExtractorBuilder(String resourceDir, BuildFile installerZipFile, BuildFile resourceZipFile, InputStream jre, long jreSize, String jreName, BuildFile extractor, BuildFile extractorTemplate, BuildFile launchAnywhereScript, BuildFile target, int bufferSize, String defaultPerms, String uiMode, Installer installer)
	  throws FileNotFoundException, NullPointerException, IOException{

		this.uiMode = uiMode;
		this.resourceDir = resourceDir;
		checkFile(installerZipFile);
		this.installerZip = installerZipFile;

		this.resourceZip = resourceZipFile;

		// set the jre for bundling (if null, indicates no jre to bundle)
		this.jreStream = jre;

		// set the jre size for bundling
		this.jreSize = jreSize;

		// set the jre name for bundling
		this.jreName = jreName;

		// The extractor need not exist yet; writeSelfExtractor creates it by concatenation.
		if (extractor == null){
			throw new NullPointerException("The unix self-extractor script destination was null.");
		}else{
			this.extractorScript = extractor;
		}

		if (extractorTemplate == null){
			throw new NullPointerException("The unix self-extractor script destination was null.");
		}else{
			if (extractorTemplate.exists()){
				this.extractorTemplate = extractorTemplate;
			}else{
				throw new FileNotFoundException("The unix self-extractor script was not found.");
			}
		}

		if (launchAnywhereScript == null){
			throw new NullPointerException("The unix launchanywhere script was null.");
		}else{
			if (launchAnywhereScript.exists()) {
				this.launchAnywhereScript = launchAnywhereScript;
			}else{
				throw new FileNotFoundException("The unix launchanywhere  script was not found.");
			}
		}

		FileOutputStream fos = null;
		if (target == null){
			throw new NullPointerException("The destination File was null.");
		}else{
			// Opening the target creates or truncates it. A FileNotFoundException is taken to mean
			// the directory is missing, so it is created. The finally block deletes the probe
			// file, so nothing is left behind.
			try{
                fos = new FileOutputStream(target);
                fos.close();
			}catch(FileNotFoundException e){
				BuildFile parent = new BuildFile(target.getParent());

				if (!parent.isDirectory()){
					parent.mkdirs();
					if (!parent.mkdirs()){
						if (!parent.isDirectory()){
							throw new IOException("Can't write to the location specified: " + target.getAbsolutePath());
						}
					}
				}
			}catch(IOException e){
				throw new IOException("Can't write to the location specified: " + target.getAbsolutePath());
			}finally{
				if (fos != null){
					fos.close();
				}
				target.delete();
			}

			this.outputFile = target;
		}

		// For example, 4096 becomes 65536, while 131072 is kept.
		if (bufferSize < 65536){
			this.bufferSize = 65536;
		}else{
			this.bufferSize = bufferSize;
		}

		// A null value becomes "002", which is written to the header's DEFAULTPERMS line.
		if (defaultPerms == null) {
			this.defaultPerms = "002";
		}else{
			this.defaultPerms = defaultPerms;
		}

		BuildSettings bs = (BuildSettings)installer.getBuildSettings();

		this.validVmList = bs.getValidVMList();
		// A null list becomes "", so the header writes an empty quoted value instead of the text
		// null.
		if (validVmList == null) {
			validVmList = "";
		} else {
			System.err.println("Using the VM list in the build settings");
		}

		this.stderrRedirect = bs.getStderrRedirect();
		// Separators are normalised to '/' before the dollar escaping below. For example,
		// "$HOME/err.log" ends up as "\$HOME/err.log", which the shell keeps literal inside the
		// double quotes.
		this.stderrRedirect = FileUtil.normalizeFileName(stderrRedirect, '/');
		// Make sure that escapes shell $ (dollar) variables
		this.stderrRedirect = stderrRedirect.replaceAll("\\$", "\\\\\\$");

		this.stdoutRedirect = bs.getStdoutRedirect();
		this.stdoutRedirect = FileUtil.normalizeFileName(stdoutRedirect, '/');
		// Make sure that escapes shell $ (dollar) variables
		this.stdoutRedirect = stdoutRedirect.replaceAll("\\$", "\\\\\\$");

		// These four values are copied without escaping and later written inside double quotes in
		// the header.
		this.minHeapSize = bs.getMinHeapSize();
		this.maxHeapSize = bs.getMaxHeapSize();
		this.optionalArgs = bs.getOptionalInstallerArguments();
		this.remoteDebugger = bs.getInstallerRemoteDebugger();
	}

	/**
	 * Build order is: extractor script, then header text, extractor bytes, padding, optional JRE,
	 * padding, installer zip, and finally padding and the resource zip if present. fileOffsets
	 * tracks the bytes written so far, and every padding amount is computed from it.
	 */
	public void writeSelfExtractor() throws Exception{

		// After the template and launcher are joined, the appended lines remove $ZIPLOC when
		// sea_loc exists and exit 0. This stops the shell before it reaches the binary data that
		// follows.
		BuildUtils.concatenateFiles(extractorScript, extractorTemplate, this.launchAnywhereScript);
		String[] exitLines = {"", "if [ -f $ZIPLOC/sea_loc ] ; then", "rm -Rf $ZIPLOC", "fi", "", "exit 0", ""};
		byte[] newline = new byte[]{(byte)'\n'};
		BuildUtils.appendLines(extractorScript, newline, exitLines);

		InputStream installerZipInputStream = new FileInputStream(installerZip);
		if (installerZipInputStream == null) {
			throw new Exception("couldn't get an inputstream for installerZipFile" + installerZip.getAbsolutePath());
		}

		InputStream resourceZipInputStream = null;
		if (resourceZip != null){
			resourceZipInputStream = new FileInputStream(resourceZip);
		}

		InputStream exctractorInputStream = new FileInputStream(extractorScript);
		if (exctractorInputStream == null) {
			throw new Exception("couldn't get an inputstream for extractor " + extractorScript.getAbsolutePath());
		}

		OutputStream outputStream = new BufferedOutputStream(new FileOutputStream(outputFile.getPath()), (1024*64));
		// The header is printed through ps ahead of the direct writes on the same buffered stream.
		PrintStream ps = new PrintStream(outputStream);

		long extractorSize = extractorScript.length();
		long installerSize = installerZip.length();
		// Stays 0 without a resource zip, which makes resBlocks 0 and RESREALSIZE 0.
		long resourceSize = 0L;

		if (resourceZipInputStream != null){
			resourceSize = resourceZip.length();
		}

		int blockSize = UnixSelfExtractorBuilder.blockSize;

		// First block after the extractor script; the header in front of it is counted in below
		int archStart = (int) (extractorSize/blockSize) + (extractorSize % blockSize>0?1:0);

		// Block counts of the installer zip and the resource zip
		int archBlocks = (int) (installerSize/blockSize) + (installerSize % blockSize>0?1:0);
		int resBlocks = (int) (resourceSize/blockSize) + (resourceSize % blockSize>0?1:0);

		long fileOffsets = 0;

		byte[] buffer = new byte[bufferSize];

		StringBuffer sb = new StringBuffer();

		sb.append("#!/bin/sh\n");
		sb.append("\n");
		sb.append("PATH=$PATH:/bin:/usr/bin:/sbin:/usr/sbin:/usr/local/bin\n");
		sb.append("BLOCKSIZE=");
		sb.append(blockSize);
		sb.append("\n");

		// The two branches write different variable sets. With a JRE, the header gets JRESTART,
		// the JRE byte size and ARCHSIZE as a block count. Without one, it gets ARCHSTART,
		// ARCHSIZE as a byte count, and ARCHBLOCKS.
		if (jreStream != null){
			// we're bundlng a jre in

			// the jre starts at the first block after the header script
			int jreStart = (int) (extractorSize/blockSize) + (extractorSize % blockSize>0?1:0);

			sb.append("JRESTART=");
			sb.append(jreStart);
			sb.append("\n");

			sb.append("JREREALSIZE=");
			sb.append(jreSize);
			sb.append("\n");

			sb.append("ARCHSIZE=");
			sb.append(archBlocks);
			sb.append("\n");

			// RESSIZE is written only when a resource zip exists, while RESREALSIZE is always
			// written.
			if (resourceZipInputStream != null){
				sb.append("RESSIZE=");
				sb.append(resBlocks);
				sb.append("\n");
			}
			sb.append("RESREALSIZE=");
			sb.append(resourceSize);
			sb.append("\n");

			sb.append("ARCHREALSIZE=");
			sb.append(installerSize);
			sb.append("\n");

			// Set the property to point to the bundled jre
			String laxNlCurrentVm = "jre/" + jreName;
			sb.append("LAX_NL_CURRENT_VM=");
			sb.append(laxNlCurrentVm);
			sb.append("\n");

			sb.append("LAX_INSTALLER_UNIX_INTERNAL_PROPERTY_0=");
			sb.append(jreName);
			sb.append("\n");
		}else{
			// we're not bundling in a jre

			sb.append("ARCHSTART=");
			sb.append(archStart);
			sb.append("\n");

			sb.append("ARCHSIZE=");
			sb.append(installerSize);
			sb.append("\n");

			sb.append("ARCHREALSIZE=");
			sb.append(installerSize);
			sb.append("\n");

			if (resourceZipInputStream != null){
				sb.append("RESSIZE=");
				sb.append(resBlocks);
				sb.append("\n");
			}

			sb.append("RESREALSIZE=");
			sb.append(resourceSize);
			sb.append("\n");

			sb.append("ARCHBLOCKS=");
			sb.append(archBlocks);
			sb.append("\n");

		}

		sb.append("DEFAULTPERMS=");
		sb.append(defaultPerms);
		sb.append("\n");

		sb.append("INSTALLER_OVERRIDE_VMLIST=\"");
		sb.append(this.validVmList);
		sb.append("\"");
		sb.append("\n");

		sb.append("INSTALLER_STDERR_REDIRECT=\"");
		sb.append(this.stderrRedirect);
		sb.append("\"");
		sb.append("\n");

		sb.append("INSTALLER_STDOUT_REDIRECT=\"");
		sb.append(this.stdoutRedirect);
		sb.append("\"");
		sb.append("\n");

		sb.append("INSTALLER_HEAP_SIZE_INITIAL=\"");
		sb.append(this.minHeapSize);
		sb.append("\"");
		sb.append("\n");

		sb.append("INSTALLER_HEAP_SIZE_MAX=\"");
		sb.append(this.maxHeapSize);
		sb.append("\"");
		sb.append("\n");

		sb.append("INSTALLER_OPTIONAL_ARGS=\"");
		sb.append(this.optionalArgs);
		// The debugger options are added inside the closing quote, so they become part of the same
		// quoted argument string.
		if(this.remoteDebugger != null && this.remoteDebugger.length() > 0){
			sb.append(" -Xdebug -Xnoagent -Djava.compiler=NONE -Xrunjdwp:transport=dt_socket,server=n,address=");
			sb.append(this.remoteDebugger);
		}
		sb.append("\"");
		sb.append("\n");

		sb.append("RESOURCE_DIR=\"");
		sb.append(this.resourceDir);
		sb.append("\"");
		sb.append("\n");

		sb.append("DEFAULT_UI_MODE=\"");
		sb.append(this.uiMode);
		sb.append("\"");
		sb.append("\n");

		// The payload starts after the header as well as after the extractor script, so the start
		// block written above is counted again from both; the header holds the number's own
		// digits, so this repeats until the number stays the same.
		String startKey = (jreStream != null) ? "JRESTART=" : "ARCHSTART=";
		int startIndex = sb.indexOf(startKey) + startKey.length();
		for (int start = archStart, needed; ; start = needed) {
			sb.replace(startIndex, sb.indexOf("\n", startIndex), String.valueOf(start));
			// For example, extractorSize 65400 with blocks of 32768 starts at 2. A 600-character
			// header gives (600 + 65400 + 32767) / 32768 = 3, so the value is replaced by 3. The
			// line keeps the same length, needed stays 3 and the loop ends.
			needed = (int) ((sb.length() + extractorSize + blockSize - 1) / blockSize);
			if (needed == start) {
				break;
			}
		}

		ps.print(sb.toString());
		fileOffsets = fileOffsets + sb.length();
		fileOffsets = fileOffsets + BuildUtils.copyStream( exctractorInputStream, outputStream, buffer);

		// Adding pad to block align for JRE
		int leftBlock = (int) (fileOffsets % blockSize );
		// For example, an offset of 70000 leaves 4464, so 28304 zero bytes are written. An offset
		// that is already aligned leaves 0, so nothing is written.
		int padLength = blockSize - (leftBlock > 0 ? leftBlock : blockSize);
		byte[] pad = new byte[padLength];
		outputStream.write(pad);
		fileOffsets = fileOffsets + pad.length;
		if (this.jreStream != null){
			// The JRE starts exactly on a block boundary, which is the block number written as
			// JRESTART.
			fileOffsets = fileOffsets + BuildUtils.copyStream(jreStream, outputStream, buffer);
			jreStream.close();
		}
		
		// Adding pad to block align for installer.zip
		leftBlock = (int) (fileOffsets % blockSize);
		
		// Without a JRE, the offset is already aligned here, so this pad is zero bytes long.
		padLength = blockSize - (leftBlock > 0 ? leftBlock : blockSize);
		outputStream.write(new byte[padLength]);
		fileOffsets = fileOffsets + padLength;
		

		fileOffsets = fileOffsets + BuildUtils.copyStream( installerZipInputStream, outputStream, buffer);

		// The resource zip is block-aligned after the installer zip. No padding follows the last
		// payload.
		if (resourceZipInputStream != null){
			leftBlock = (int) (fileOffsets % blockSize);
			padLength = blockSize - (leftBlock > 0 ? leftBlock : blockSize);
			outputStream.write(new byte[padLength]);
			fileOffsets = fileOffsets + padLength;
			fileOffsets = fileOffsets + BuildUtils.copyStream( resourceZipInputStream, outputStream, buffer);
			resourceZipInputStream.close();
		}

		exctractorInputStream.close();
		installerZipInputStream.close();
		outputStream.flush();
		outputStream.close();
		outputStream = null;
	}

	/**
	 * Used only for the installer zip. It throws NullPointerException for null and
	 * FileNotFoundException when the file is absent.
	 */
	private void checkFile(File file) throws IOException{

		if (file == null){
			throw new NullPointerException("The installation archive File was null.");
		}else{
			if (!file.exists()){
				throw new FileNotFoundException("The installation archive File was not found.");
			}
		}
	}

}
