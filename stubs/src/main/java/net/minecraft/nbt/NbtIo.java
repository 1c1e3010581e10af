// Stand-in for Minecraft's NbtIo: the binary NBT format, plain or gzipped.
package net.minecraft.nbt;

import java.io.BufferedInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;

public class NbtIo {
	public static CompoundTag m_128939_(InputStream in) throws IOException {
		return m_128928_(new DataInputStream(new BufferedInputStream(new GZIPInputStream(in))));
	}

	public static CompoundTag m_128928_(DataInput in) throws IOException {
		byte type = in.readByte();
		if (type != 10)
			throw new IOException("Root tag must be a compound");
		in.readUTF();
		return (CompoundTag) read(in, type);
	}

	public static void m_128941_(CompoundTag tag, DataOutput out) throws IOException {
		out.writeByte(10);
		out.writeUTF("");
		write(tag, out);
	}

	private static byte type(Object v) {
		if (v instanceof Byte)
			return 1;
		if (v instanceof Short)
			return 2;
		if (v instanceof Integer)
			return 3;
		if (v instanceof Long)
			return 4;
		if (v instanceof Float)
			return 5;
		if (v instanceof Double)
			return 6;
		if (v instanceof String)
			return 8;
		if (v instanceof List)
			return 9;
		if (v instanceof CompoundTag)
			return 10;
		if (v instanceof int[])
			return 11;
		// Byte and long arrays (types 7 and 12) have no case here, so writing one that read
		// returned throws; the real writer handles every tag type.
		throw new IllegalArgumentException("Not an NBT value: " + v);
	}

	private static void write(Object v, DataOutput out) throws IOException {
		switch (type(v)) {
			case 1 -> out.writeByte((Byte) v);
			case 2 -> out.writeShort((Short) v);
			case 3 -> out.writeInt((Integer) v);
			case 4 -> out.writeLong((Long) v);
			case 5 -> out.writeFloat((Float) v);
			case 6 -> out.writeDouble((Double) v);
			case 8 -> out.writeUTF((String) v);
			case 9 -> {
				List<?> list = (List<?>) v;
				out.writeByte(list.isEmpty() ? 0 : type(list.get(0)));
				out.writeInt(list.size());
				for (Object e : list)
					write(e, out);
			}
			case 10 -> {
				for (var e : ((CompoundTag) v).values.entrySet()) {
					out.writeByte(type(e.getValue()));
					out.writeUTF(e.getKey());
					write(e.getValue(), out);
				}
				out.writeByte(0);
			}
			default -> {
				int[] a = (int[]) v;
				out.writeInt(a.length);
				for (int i : a)
					out.writeInt(i);
			}
		}
	}

	private static Object read(DataInput in, byte type) throws IOException {
		switch (type) {
			case 1:
				return in.readByte();
			case 2:
				return in.readShort();
			case 3:
				return in.readInt();
			case 4:
				return in.readLong();
			case 5:
				return in.readFloat();
			case 6:
				return in.readDouble();
			case 7: {
				byte[] a = new byte[in.readInt()];
				in.readFully(a);
				return a;
			}
			case 8:
				return in.readUTF();
			case 9: {
				byte elementType = in.readByte();
				int n = in.readInt();
				List<Object> list = new ArrayList<>();
				for (int i = 0; i < n; i++)
					list.add(read(in, elementType));
				return list;
			}
			case 10: {
				CompoundTag tag = new CompoundTag();
				// No depth limit applies here, unlike the real reader, which fails past 512 nested
				// levels.
				for (byte t = in.readByte(); t != 0; t = in.readByte()) {
					String key = in.readUTF();
					tag.values.put(key, read(in, t));
				}
				return tag;
			}
			case 11: {
				int[] a = new int[in.readInt()];
				for (int i = 0; i < a.length; i++)
					a[i] = in.readInt();
				return a;
			}
			case 12: {
				long[] a = new long[in.readInt()];
				for (int i = 0; i < a.length; i++)
					a[i] = in.readLong();
				return a;
			}
			default:
				throw new IOException("Unknown NBT type " + type);
		}
	}
}
