/*
 * Extracts plain text from Word files without extra libraries. readWordDocx unzips a .docx and
 * walks word/document.xml with a pull parser. readWordDoc loads the whole .doc into memory, opens
 * it with the nested CompoundFile reader to get the WordDocument and table streams, then follows
 * the piece table to decode each run of text and strips control characters with clean. Both catch
 * any Exception, print its stack trace and return "", so a failure looks the same as an empty
 * document.
 */
package com.mg.aiway.utils;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 读取 Word 文档的正文文字。读取失败返回 ""
 */
public class WordUtil {

    /**
     * .docx：读取 word/document.xml 中的文字，段落之间换行
     */
    public static String readWordDocx(String path) {
        // Try-with-resources closes the zip on every path, including the early return for a
        // missing entry.
        try (ZipFile zip = new ZipFile(path)) {
            // A zip with no document part, for example one that isn't a .docx at all, yields "".
            ZipEntry entry = zip.getEntry("word/document.xml");
            if (entry == null) {
                return "";
            }
            StringBuilder text = new StringBuilder();
            try (InputStream in = zip.getInputStream(entry)) {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(in, "UTF-8");
                // Only character data inside t elements counts as text; text of any other element,
                // such as field instructions, is ignored.
                boolean inText = false;
                for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                    // The parser processes namespaces, so "w:t" is named "t".
                    String name = parser.getName();
                    if (event == XmlPullParser.START_TAG) {
                        if ("t".equals(name)) {
                            inText = true;
                        } else if ("tab".equals(name) && parser.getAttributeCount() == 0) {
                            text.append('\t');
                        } else if ("br".equals(name) || "cr".equals(name)) {
                            text.append('\n');
                        }
                    } else if (event == XmlPullParser.END_TAG) {
                        if ("t".equals(name)) {
                            inText = false;
                        } else if ("p".equals(name)) {
                            text.append('\n');
                        }
                    } else if (event == XmlPullParser.TEXT && inText) {
                        text.append(parser.getText());
                    }
                }
            }
            // trim drops the newline left by the last paragraph.
            return text.toString().trim();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * .doc（Word 97-2003）：从复合文档中取出 WordDocument 与 0Table/1Table 流，
     * 按片段表（Clx）拼出正文文字
     */
    public static String readWordDoc(String path) {
        try {
            byte[] data = readAll(new File(path));
            CompoundFile cf = new CompoundFile(data);
            ByteBuffer doc = cf.stream("WordDocument");
            // No WordDocument stream, or a stream without the expected leading signature, is
            // treated as not a Word binary document.
            if (doc == null || (doc.getShort(0) & 0xFFFF) != 0xA5EC) {
                return "";
            }
            // This flag bit chooses which of the two table streams holds the Clx.
            boolean table1 = (doc.getShort(0x0A) & 0x0200) != 0;
            ByteBuffer table = cf.stream(table1 ? "1Table" : "0Table");
            // Fixed offsets in the WordDocument header: ccpText is the character count of the main
            // text, and fcClx/lcbClx are the offset and byte length of the Clx in the table
            // stream.
            int ccpText = doc.getInt(0x4C);
            int fcClx = doc.getInt(0x01A2);
            int lcbClx = doc.getInt(0x01A6);
            if (table == null || lcbClx <= 0) {
                return "";
            }
            // Clx：若干 Prc（0x01）后是 Pcdt（0x02）
            int pos = fcClx;
            // Each Prc is one type byte, a two-byte size and that many bytes, so a size of 6
            // advances pos by 9.
            while (table.get(pos) == 0x01) {
                pos += 3 + (table.getShort(pos + 1) & 0xFFFF);
            }
            if (table.get(pos) != 0x02) {
                return "";
            }
            // The Pcdt holds n+1 four-byte character positions followed by n eight-byte piece
            // descriptors, so lcb = 4 + 12n; for example lcb 28 gives n 2 (12 bytes of positions
            // plus 16 of descriptors).
            int lcb = table.getInt(pos + 1);
            int plc = pos + 5;
            int n = (lcb - 4) / 12;
            StringBuilder text = new StringBuilder();
            Charset cp1252 = Charset.forName("windows-1252");
            // The loop stops once the main text is covered, so pieces of later parts are usually
            // not decoded at all.
            for (int i = 0; i < n && text.length() < ccpText; i++) {
                int cpStart = table.getInt(plc + i * 4);
                int cpEnd = table.getInt(plc + (i + 1) * 4);
                // Descriptor i starts after the n+1 positions at 8 bytes per entry, and its file
                // offset sits 2 bytes into the entry.
                int fc = table.getInt(plc + (n + 1) * 4 + i * 8 + 2);
                int count = cpEnd - cpStart;
                // With the compressed bit set, the piece is one byte per character in windows-1252
                // at half the remaining value, e.g. 0x40000800 gives offset 0x400, reading count
                // bytes.
                if ((fc & 0x40000000) != 0) {
                    int offset = (fc & ~0x40000000) / 2;
                    text.append(new String(data(doc), offset, count, cp1252));
                } else {
                    // Otherwise the piece is UTF-16LE at fc itself, two bytes per character.
                    text.append(new String(data(doc), fc, count * 2, StandardCharsets.UTF_16LE));
                }
            }
            // Cuts any overshoot from the last piece so only the main document text remains.
            if (text.length() > ccpText) {
                text.setLength(ccpText);
            }
            return clean(text).trim();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 段落符、单元格符换成换行/制表符，去掉其余控制字符
     */
    private static String clean(CharSequence raw) {
        StringBuilder out = new StringBuilder(raw.length());
        for (int i = 0; i < raw.length(); i++) {
            char c = raw.charAt(i);
            if (c == '\r' || c == 0x0B || c == 0x0C) {
                out.append('\n');
            } else if (c == 0x07) {
                out.append('\t');
            } else if (c >= 0x20 || c == '\t' || c == '\n') {
                out.append(c);
            }
        }
        return out.toString();
    }

    /**
     * Streams come from trimmed, which wraps a freshly built array, so index 0 of this array is
     * the stream's first byte and fc offsets index it directly.
     */
    private static byte[] data(ByteBuffer buffer) {
        return buffer.array();
    }

    /**
     * read may return fewer bytes than asked, so it loops until the array is full or the stream
     * ends; bytes past an early end stay zero.
     */
    private static byte[] readAll(File file) throws Exception {
        byte[] data = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int off = 0;
            int len;
            while (off < data.length && (len = in.read(data, off, data.length - off)) > 0) {
                off += len;
            }
        }
        return data;
    }

    /**
     * 最小的 OLE2 复合文档读取：FAT、目录与 mini 流
     */
    private static class CompoundFile {
        /**
         * FAT and mini FAT value marking a chain's last sector; the loops also stop on any other
         * negative value.
         */
        private static final int END_OF_CHAIN = -2;
        private final ByteBuffer file;
        /**
         * The header stores sizes as powers of two: a shift of 9 gives 512-byte sectors, 12 gives
         * 4096.
         */
        private final int sectorSize;
        private final int miniSectorSize;
        /**
         * Streams smaller than this many bytes are stored in the mini stream instead of regular
         * sectors.
         */
        private final int miniCutoff;
        /**
         * Next-sector table indexed by sector number, covering every sector listed in the DIFAT.
         */
        private final int[] fat;
        private final int[] miniFat;
        /**
         * Raw 128-byte directory entries in directory order; entry 0 is the root, whose chain
         * holds the mini stream.
         */
        private final List<byte[]> entries = new ArrayList<>();
        /**
         * Loaded on the first request for a small stream and kept for later ones.
         */
        private byte[] miniStream;

        /**
         * Order matters: fat must be filled before chain is used for the mini FAT and directory,
         * since chain follows fat.
         */
        CompoundFile(byte[] data) {
            file = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
            sectorSize = 1 << (file.getShort(0x1E) & 0xFFFF);
            miniSectorSize = 1 << (file.getShort(0x20) & 0xFFFF);
            miniCutoff = file.getInt(0x38);
            // DIFAT：头部 109 项，之后是 DIFAT 扇区链
            List<Integer> fatSectors = new ArrayList<>();
            // The header holds the first 109 FAT sector numbers; negative values are unused slots
            // and are skipped.
            for (int i = 0; i < 109; i++) {
                int s = file.getInt(0x4C + i * 4);
                if (s >= 0) {
                    fatSectors.add(s);
                }
            }
            int difat = file.getInt(0x44);
            int perSector = sectorSize / 4;
            // Each DIFAT sector lists perSector-1 FAT sector numbers and keeps the next DIFAT
            // sector in its last slot, e.g. 127 entries plus the link for 512-byte sectors.
            while (difat >= 0) {
                int base = offset(difat);
                for (int i = 0; i < perSector - 1; i++) {
                    int s = file.getInt(base + i * 4);
                    if (s >= 0) {
                        fatSectors.add(s);
                    }
                }
                difat = file.getInt(base + (perSector - 1) * 4);
            }
            // Each FAT sector holds perSector four-byte entries, 128 for 512-byte sectors.
            fat = new int[fatSectors.size() * perSector];
            for (int i = 0; i < fatSectors.size(); i++) {
                int base = offset(fatSectors.get(i));
                for (int j = 0; j < perSector; j++) {
                    fat[i * perSector + j] = file.getInt(base + j * 4);
                }
            }
            ByteBuffer miniFatData = chain(file.getInt(0x3C), -1);
            miniFat = new int[miniFatData.capacity() / 4];
            for (int i = 0; i < miniFat.length; i++) {
                miniFat[i] = miniFatData.getInt(i * 4);
            }
            ByteBuffer dir = chain(file.getInt(0x30), -1);
            // The directory chain is split into whole 128-byte entries; a partial tail is ignored.
            for (int i = 0; i + 128 <= dir.capacity(); i += 128) {
                byte[] e = new byte[128];
                System.arraycopy(dir.array(), i, e, 0, 128);
                entries.add(e);
            }
        }

        /**
         * The header occupies the first sector-sized slot, so sector 0 starts at sectorSize; with
         * 512-byte sectors, sector 3 starts at byte 2048.
         */
        private int offset(int sector) {
            return (sector + 1) * sectorSize;
        }

        /**
         * 按 FAT 链读出扇区数据；size 为 -1 时读完整条链
         */
        private ByteBuffer chain(int start, int size) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            // guard caps the walk at fat.length+1 sectors, so a chain that loops back on itself
            // still ends.
            for (int s = start, guard = 0; s >= 0 && s != END_OF_CHAIN && guard < fat.length + 1; s = fat[s], guard++) {
                // A last sector cut short by the end of the file is copied only up to the end.
                out.write(file.array(), offset(s), Math.min(sectorSize, file.capacity() - offset(s)));
                // Stops once the requested size is collected; trimmed then removes the padding of
                // the final sector.
                if (size >= 0 && out.size() >= size) {
                    break;
                }
            }
            return trimmed(out.toByteArray(), size);
        }

        /**
         * Like chain, but over miniFat and miniStream in miniSectorSize steps; it is only called
         * with an entry's real size, so the size test bounds the loop.
         */
        private ByteBuffer miniChain(int start, int size) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            for (int s = start, guard = 0; s >= 0 && s != END_OF_CHAIN && guard < miniFat.length + 1 && out.size() < size; s = miniFat[s], guard++) {
                out.write(miniStream, s * miniSectorSize, miniSectorSize);
            }
            return trimmed(out.toByteArray(), size);
        }

        /**
         * A size of -1 keeps all bytes; the result is always little-endian so getInt and getShort
         * read values as the file stores them.
         */
        private static ByteBuffer trimmed(byte[] bytes, int size) {
            if (size >= 0 && bytes.length > size) {
                byte[] cut = new byte[size];
                System.arraycopy(bytes, 0, cut, 0, size);
                bytes = cut;
            }
            return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        }

        /**
         * Returns the first stream entry whose name matches exactly, or null when none does.
         */
        ByteBuffer stream(String name) {
            for (byte[] e : entries) {
                ByteBuffer b = ByteBuffer.wrap(e).order(ByteOrder.LITTLE_ENDIAN);
                // The name length counts bytes including the terminating null character, so
                // "1Table" has 14 and the first 12 bytes are decoded.
                int nameLen = b.getShort(64) & 0xFFFF;
                // Entries that are not streams, such as storages and the root, and entries with no
                // name are skipped.
                if (nameLen < 2 || b.get(66) != 2) {
                    continue;
                }
                String entryName = new String(e, 0, nameLen - 2, StandardCharsets.UTF_16LE);
                if (!entryName.equals(name)) {
                    continue;
                }
                int start = b.getInt(116);
                int size = b.getInt(120);
                // A stream under the cutoff lives in the mini stream, which itself sits in regular
                // sectors found through the root entry's start sector and size.
                if (size < miniCutoff) {
                    if (miniStream == null) {
                        ByteBuffer root = ByteBuffer.wrap(entries.get(0)).order(ByteOrder.LITTLE_ENDIAN);
                        miniStream = chain(root.getInt(116), root.getInt(120)).array();
                    }
                    return miniChain(start, size);
                }
                return chain(start, size);
            }
            return null;
        }
    }
}
