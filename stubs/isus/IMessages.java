package isus;

import java.util.Vector;

/** Stand-in: the update messages the agent found (see Agent). */
public class IMessages {

	private final Vector messages;

	IMessages(Vector messages) {
		this.messages = messages;
	}

	public int getlength() {
		return messages.size();
	}

	public IMessage item(int index) {
		return (IMessage) messages.elementAt(index);
	}
}
