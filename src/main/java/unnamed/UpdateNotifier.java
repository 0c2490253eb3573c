package unnamed;

import java.awt.Frame;
import java.util.Vector;

/**
 * The designer windows that are open, to which the update check reports; a window registers
 * while it is visible.
 */
public class UpdateNotifier
{
	private static final UpdateNotifier instance = new UpdateNotifier();

	private final Vector frames = new Vector();

	public static UpdateNotifier getInstance()
	{
		return instance;
	}

	public synchronized void register(Frame frame)
	{
		if (!frames.contains(frame))
			frames.addElement(frame);
	}

	public synchronized void unregister(Frame frame)
	{
		frames.removeElement(frame);
	}

	public synchronized Frame getFrame()
	{
		return frames.isEmpty() ? null : (Frame) frames.lastElement();
	}
}
