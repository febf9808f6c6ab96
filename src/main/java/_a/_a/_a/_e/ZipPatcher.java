package _a._a._a._e;

import _a._a._a._c.ValueSetter;
import _a._a._a.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * Basic patcher implementation that recombines the entries of an existing ZIP archive and a corresponding patch archive into a
 * new ZIP archive according to a manifest contained in the patch archive.
 */
public class ZipPatcher implements Patchable {

    protected static byte[] buffer;
    protected static byte[] buffer2;

    private static final String[] strings;

    public void patch(String target, String patch, File output, ValueSetter progress) throws IOException {
        File targetFile = new File(target);
        File patchFile = new File(patch);
        try(
            ZipFile base = new ZipFile(targetFile);
            ZipFile patchZip = new ZipFile(patchFile);
            ZipOutputStream stream = openOutput(targetFile, output)) {
            Set<String> order = new HashSet<>();
            Map<String, String> inputMap = new HashMap<>();
            readManifest(patchZip, order, inputMap);

            String[] targetEntries = inputMap.keySet().toArray(new String[inputMap.size()]);

            Set<String> inputs = new HashSet<>();
            for(Enumeration<? extends ZipEntry> entries = base.entries(); entries.hasMoreElements();)
                inputs.add(entries.nextElement().getName());

            double work = inputs.size() + targetEntries.length + patchZip.size();
            double count = 0;

            inputs.removeAll(order);
            work -= order.size();

            Enumeration<? extends ZipEntry> entries = patchZip.entries();
            while(entries.hasMoreElements()) {
                ZipEntry patchEntry = entries.nextElement();
                if(strings[16].equals(patchEntry.getName()))
                    work -= 1;
                else {
                    report(progress, count, work);
                    count++;
                    copyEntry(stream, patchEntry, patchZip);

                    String name = patchEntry.getName();
                    boolean removed = inputs.remove(name);

                    if(removed)
                        work -= 1;
                }
            }

            for(String name : targetEntries) {
                String n = inputMap.get(name);
                ZipEntry tmp = base.getEntry(n);
                if(tmp == null) {
                    String msg = strings[9] + n + " " + name;
                    throw new IOException(strings[1] + msg);
                }
                ZipEntry entry = new ZipEntry(name);
                entry.setTime(tmp.getTime());
                entry.setSize(tmp.getSize());
                entry.setCompressedSize(tmp.getCompressedSize());
                entry.setCrc(tmp.getCrc());
                entry.setMethod(tmp.getMethod());
                entry.setExtra(tmp.getExtra());
                entry.setComment(tmp.getComment());

                report(progress, count, work);
                count++;
                try(InputStream input = base.getInputStream(tmp)) {
                    writeEntry(stream, entry, input);
                }

                boolean removed = inputs.remove(n);

                if(removed)
                    work -= 1;
            }

            for(Iterator iterator = inputs.iterator(); iterator.hasNext();) {
                String name = (String)iterator.next();
                ZipEntry entry = base.getEntry(name);
                if(entry == null)
                    throw new AssertionError(strings[3] + name);
                report(progress, count, work);
                count++;

                copyEntry(stream, entry, base);
            }
            report(progress, count, work);
        }
    }

    protected void report(ValueSetter feedback, double num, double denom) {
        if(feedback != null) {
            feedback.set((int)(100 * num / denom));
        }
    }

    protected void readManifest(ZipFile file, Set order, Map inputMap) throws IOException {
        ZipEntry manifestEntry = file.getEntry(strings[14]);
        InputStream manifestStream = manifestEntry == null ? null : file.getInputStream(manifestEntry);
        if(manifestStream == null)
            throw new IOException(strings[12]);
        LineNumberReader reader = new LineNumberReader(new InputStreamReader(manifestStream, StandardCharsets.UTF_8));
        String header = reader.readLine();
        if(header == null || !header.equals(strings[8]))
            throw new IOException(strings[5] + header);
        String line;
        while((line = reader.readLine()) != null) {
            if(line.startsWith(strings[2])) {
                List fields = splitFields(line.substring(strings[17].length()));
                if(fields.size() != 1)
                    throw new IOException(strings[10] + line);
                order.add(fields.get(0));
            } else if(line.startsWith(strings[0])) {
                List files = splitFields(line.substring(strings[0].length()));
                if(files.size() != 2)
                    throw new IOException(strings[15] + line);
                Object oldFile = inputMap.put(files.get(1), files.get(0));
                if(oldFile != null)
                    throw new IOException(strings[15] + line);
            } else if(line.length() > 0) {
                throw new IOException(strings[7] + line);
            }
        }
    }

    // Splits on whitespace; a backslash directly before a space keeps that space inside the field.
    protected List splitFields(String string) {
        int index = 0;
        int len = string.length();
        List values = new ArrayList();
        while(index < len) {
            while(index < len && Character.isWhitespace(string.charAt(index)))
                index++;
            if(index >= len)
                break;
            int start = index;
            StringBuilder value = null;
            while(index < len) {
                char c = string.charAt(index);
                if(c == '\\' && index + 1 < len && string.charAt(index + 1) == ' ') {
                    if(value == null)
                        value = new StringBuilder(string.substring(start, index));
                    else
                        value.append(string, start, index);
                    index++;
                    start = index;
                } else if(Character.isWhitespace(c)) {
                    break;
                }
                index++;
            }
            if(start != index) {
                if(value == null)
                    value = new StringBuilder(string.substring(start, index));
                else
                    value.append(string, start, index);
            }
            if(value != null) {
                values.add(value.toString());
            }
        }
        return values;
    }

    protected void copyEntry(ZipOutputStream output, ZipEntry entry, ZipFile file) throws IOException {
        try(InputStream inputStream = file.getInputStream(entry)) {
            writeEntry(output, entry, inputStream);
        }
    }

    protected void writeEntry(ZipOutputStream output, ZipEntry entry, InputStream input) throws IOException {
        int flag = Patcher._c;
        output.putNextEntry(new ZipEntry(entry.getName()));
        int num = input.read(buffer);
        while(num != -1) {
            output.write(buffer, 0, num);
            num = input.read(buffer);
            if(flag != 0)
                break;
        }
        if(Log._a_3) {
            flag++;
            Patcher._c = flag;
        }
    }

    protected static ZipOutputStream openOutput(File file, File compiled) throws IOException {
        FileOutputStream stream = new FileOutputStream(compiled);
        if(file.getName().endsWith(strings[11]))
            return new JarOutputStream(stream);
        if(file.getName().endsWith(strings[4])) {
            return new ZipOutputStream(stream);
        }
        stream.close();
        StringBuilder builder = new StringBuilder();
        throw new AssertionError(builder.append(strings[6]).append(file).append(strings[13]).toString());
    }

    // Decodes the string table and allocates the copy buffers.
    static {
        String[] init = new String[18];
        int count = 0;
        String packed = "\u0018\bn\u0006\u00146\u0006v\r\u0016ju\u0014\u0017h\u000f\u0000>%\u0014\u0013{\u000bC>\u0006\u0007\u0002u\f\u000f{\u00100\tl\u0011\u0000>#\u0014\tq\u0010\u0011{1OG\u0004[\u001dq\u0013\u001b7\u0006|C\t\u007f!\u0016\u000f8\u000e\u0018p<\u0013\u0002k\u0017Yv0\u0014\u0003}\u0011C>\r6\u0006v\r\u0016ju\u0005\u0006l\u0000\u0011>\u0017 \ts\r\u0016i;U\ny\r\u0010x0\u0006\u00138\u000f\u0010p0OG\u000b\u000f\u000ehN\t\u007f!\u0016\u000f8R\u0017\u0018\u000ek\u0010\u0010p2U\u0002v\u0017\u000bgu\u0013\bjC\u0014q#\u0010G\u00117\u0006|C\u000b{8\u001a\u0011}C\u0015w;\u0010]8\u0004[\ry\u0011\u0015%\u0006l\u0000\u0011>=\u0014\u00148\r\u0016>8\u0014\tq\u0005\u001cm!\u0012OGv\f\r>4U\ry\u0011Yq'U\u001dq\u0013";
        int packedLength = "\u0018\bn\u0006\u00146\u0006v\r\u0016ju\u0014\u0017h\u000f\u0000>%\u0014\u0013{\u000bC>\u0006\u0007\u0002u\f\u000f{\u00100\tl\u0011\u0000>#\u0014\tq\u0010\u0011{1OG\u0004[\u001dq\u0013\u001b7\u0006|C\t\u007f!\u0016\u000f8\u000e\u0018p<\u0013\u0002k\u0017Yv0\u0014\u0003}\u0011C>\r6\u0006v\r\u0016ju\u0005\u0006l\u0000\u0011>\u0017 \ts\r\u0016i;U\ny\r\u0010x0\u0006\u00138\u000f\u0010p0OG\u000b\u000f\u000ehN\t\u007f!\u0016\u000f8R\u0017\u0018\u000ek\u0010\u0010p2U\u0002v\u0017\u000bgu\u0013\bjC\u0014q#\u0010G\u00117\u0006|C\u000b{8\u001a\u0011}C\u0015w;\u0010]8\u0004[\ry\u0011\u0015%\u0006l\u0000\u0011>=\u0014\u00148\r\u0016>8\u0014\tq\u0005\u001cm!\u0012OGv\f\r>4U\ry\u0011Yq'U\u001dq\u0013".length();
        char chunkLength = '\u0004';
        int offset = -1;
        outer:
        while(true) {
            offset++;
            String chunk = packed.substring(offset, offset + chunkLength);
            int stage = -1;
            while(true) {
                char[] chars = chunk.toCharArray();
                for(int j = 0; j < chars.length; j++) {
                    int mask;
                    switch(j % 7) {
                    case 0:
                        mask = 117;
                        break;
                    case 1:
                        mask = 103;
                        break;
                    case 2:
                        mask = 24;
                        break;
                    case 3:
                        mask = 99;
                        break;
                    case 4:
                        mask = 121;
                        break;
                    case 5:
                        mask = 30;
                        break;
                    default:
                        mask = 85;
                        break;
                    }
                    chars[j] = (char)(chars[j] ^ mask);
                }
                String value = new String(chars).intern();
                switch(stage) {
                case 0:
                    init[count++] = value;
                    if((offset += chunkLength) < packedLength) {
                        chunkLength = packed.charAt(offset);
                        break;
                    }
                    strings = init;
                    buffer = new byte[0x800];
                    buffer2 = new byte[0x800];
                    break outer;
                default:
                    init[count++] = value;
                    if((offset += chunkLength) < packedLength) {
                        chunkLength = packed.charAt(offset);
                        continue outer;
                    }
                    packed = "8\"L\"TW\u001b3HH\"-]\u001d[*^\u000f7\u0006|C\u0014q#\u0010Gt\n\u0017{oU\u00118\"L\"TW\u001b3HH\"-]\u001d[*^\u0006\u0007\u0002u\f\u000f{";
                    packedLength = "8\"L\"TW\u001b3HH\"-]\u001d[*^\u000f7\u0006|C\u0014q#\u0010Gt\n\u0017{oU\u00118\"L\"TW\u001b3HH\"-]\u001d[*^\u0006\u0007\u0002u\f\u000f{".length();
                    chunkLength = '\u0011';
                    offset = -1;
                    break;
                }
                offset++;
                chunk = packed.substring(offset, offset + chunkLength);
                stage = 0;
            }
        }
    }
}
