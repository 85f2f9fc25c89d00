package unnamed;

import java.io.IOException;

public class HeaderPacket implements PacketSerializer
{
	private ChatComponent header;
	private ChatComponent extra;

	public HeaderPacket()
	{
	}

	/**
	 * Leaves extra null, and write passes it on as it is.
	 */
	public HeaderPacket(ChatComponent headerIn)
	{
		this.header = headerIn;
	}

	/**
	 * Reads the raw packet data from the data stream.
	 */
	@Override
	public void read(PacketBuffer buf) throws IOException
	{
		// Must stay in the order write uses: header first, then extra.
		this.header = buf.readChatComponent();
		this.extra = buf.readChatComponent();
	}

	/**
	 * Writes the raw packet data to the data stream.
	 */
	@Override
	public void write(PacketBuffer buf) throws IOException
	{
		buf.writeChatComponent(this.header);
		buf.writeChatComponent(this.extra);
	}

	public void acceptVisitor(Visitor visitor)
	{
		visitor.visit(this);
	}

	public ChatComponent getHeader()
	{
		return this.header;
	}

	public ChatComponent getExtra()
	{
		return this.extra;
	}

	/**
	 * Accepts this TagAcceptor
	 */
	@Override
	public void accept(TagAcceptor acceptor)
	{
		// Throws ClassCastException unless the acceptor is also a Visitor.
		this.acceptVisitor((Visitor) acceptor);
	}
}
