package _a._a._a._a;

import _a._a._a._c.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public final class LaunchSettings {
    public final File appDir;
    public final String appId;
    public final String appBase;
    public final List certificates;
    public final List appArgs;

    private static final String[] strings;

    static {
        String[] decoded = new String[39];
        int count = 0;
        String packed = ">N\b){YC\u0010\t\u0012.l\u0010L\u0007YF$hCHWZ\u001f5}U@WY\u0014)yU_\u0003PJfh\\_\u0012H\u0002?)CH\u0003\t\u0004?)4>N\b){YC\u0010\t\u0012.l\u0010L\u0007YF/m\u0010^\u000eZ\u0012#d\u0010]\u0005F\u0016#{DT[\t\u0007*{UL\u0013PF5lD\r\u0015PF\u0007\u0013L\u0000'|\\Y\u0007\u0016Y\u0016$hCH\b\u0002Z\u00034'TD\u0005\u0003^\u0013F\u000e6Y\u0016fmY_W\u0001\u00004f]\r\u0005\u0016Y\u0016/m\u0006\u0016Y\u0016\"`B.>N\b){YC\u0010\t\u0012.l\u0010L\u0007YF\"`B\r\u0016[\u00013dUC\u0003\u0005F'eBH\u0016M\u001ffzUYWK\u001ff\u000f6Y\u0016fkQ^\u0012\tN {_@W\r6Y\u0016f`T\r_O\u0014)d\u0010\u0006\u0016Y\u0016\"`B\u000f\u0004P\u00152l]\r\u0007[\t6lBY\u000e\b\u0016[\u00013dUC\u0003\u000e9F\u0012fh\u0010K\u0018E\u0002#{\n\r 4F\u0013*m\u0010C\u0018]F4lQIW]\u000e#)SH\u0005]\u000f `SL\u0003L\\f\u0018$L\u00122`^JWZ\u001f5}U@WY\u0014)yU_\u0003PF";
        int packedLength = ">N\b){YC\u0010\t\u0012.l\u0010L\u0007YF$hCHWZ\u001f5}U@WY\u0014)yU_\u0003PJfh\\_\u0012H\u0002?)CH\u0003\t\u0004?)4>N\b){YC\u0010\t\u0012.l\u0010L\u0007YF/m\u0010^\u000eZ\u0012#d\u0010]\u0005F\u0016#{DT[\t\u0007*{UL\u0013PF5lD\r\u0015PF\u0007\u0013L\u0000'|\\Y\u0007\u0016Y\u0016$hCH\b\u0002Z\u00034'TD\u0005\u0003^\u0013F\u000e6Y\u0016fmY_W\u0001\u00004f]\r\u0005\u0016Y\u0016/m\u0006\u0016Y\u0016\"`B.>N\b){YC\u0010\t\u0012.l\u0010L\u0007YF\"`B\r\u0016[\u00013dUC\u0003\u0005F'eBH\u0016M\u001ffzUYWK\u001ff\u000f6Y\u0016fkQ^\u0012\tN {_@W\r6Y\u0016f`T\r_O\u0014)d\u0010\u0006\u0016Y\u0016\"`B\u000f\u0004P\u00152l]\r\u0007[\t6lBY\u000e\b\u0016[\u00013dUC\u0003\u000e9F\u0012fh\u0010K\u0018E\u0002#{\n\r 4F\u0013*m\u0010C\u0018]F4lQIW]\u000e#)SH\u0005]\u000f `SL\u0003L\\f\u0018$L\u00122`^JWZ\u001f5}U@WY\u0014)yU_\u0003PF".length();
        int segmentLength = '6';
        int offset = -1;
        boolean lastPart = false;

        // Each segment is XOR-encoded and preceded by its length character
        while (true) {
            offset++;
            char[] chars = packed.substring(offset, offset + segmentLength).toCharArray();
            for (int i = 0; i < chars.length; i++) {
                int key;
                switch (i % 7) {
                    case 0:
                        key = 119;
                        break;
                    case 1:
                        key = 41;
                        break;
                    case 2:
                        key = 102;
                        break;
                    case 3:
                        key = 70;
                        break;
                    case 4:
                        key = 9;
                        break;
                    case 5:
                        key = 48;
                        break;
                    default:
                        key = 45;
                        break;
                }
                chars[i] = (char) (chars[i] ^ key);
            }
            decoded[count++] = new String(chars).intern();

            offset += segmentLength;
            if (offset < packedLength) {
                segmentLength = packed.charAt(offset);
                continue;
            }
            if (lastPart) {
                break;
            }
            lastPart = true;
            packed = "4[\u0003'}UIWH\u00166)TD\u0005\t\b\u001bH\u0013(jXH\u0005\u0007\u0016Y\u0016$hCH\u0005\u0016Y\u0016/m\u0004\u0004P\u0015h\u000f\u0004P\u00152l]\r\u0007[\t6lBY\u000e\u0003^\u0013F\u0006\u0015\\\b\"eU W\u0001\b))Q]\u0007\t\u0004'zU\r\u001eZF5lD\r\u0003FF `\\AW@\u0012o\u0004YJ\u001425>N\b){YC\u0010\t\u0012.l\u0010L\u0007YF\"`B\r\u0004P\u00152l]\r\u0007[\t6lBY\u000e\u0005F'eBH\u0016M\u001ffzUYWK\u001ff\u0006\u0015\\\b\"eU->N\b){YC\u0010\t\u0012.l\u0010L\u0007YF/m\u0010L\u0005N\u0013+l^Y[\t\u0007*{UL\u0013PF5lD\r\u0015PF\b\u0016[\u00013dUC\u0003\u0004W]\tf\u0015W\u0001\u0012.l\u0010]\u0016]\u000ef`C\r\u0016\t\u0000/eU\u0004\u00194F\u0013*m\u0010C\u0018]F%{UL\u0003LF'y@\r\u0013@\u0014f\t\u0002Z\u00034'XB\u001aL\fSR\u00135lB\u0003\u001fF\u000b#t\u00186Y\u0016fmY_WM\t#z\u0010C\u0018]F#qY^\u0003\u0013F\u0005/\u0007Sv0";
            packedLength = "4[\u0003'}UIWH\u00166)TD\u0005\t\b\u001bH\u0013(jXH\u0005\u0007\u0016Y\u0016$hCH\u0005\u0016Y\u0016/m\u0004\u0004P\u0015h\u000f\u0004P\u00152l]\r\u0007[\t6lBY\u000e\u0003^\u0013F\u0006\u0015\\\b\"eU W\u0001\b))Q]\u0007\t\u0004'zU\r\u001eZF5lD\r\u0003FF `\\AW@\u0012o\u0004YJ\u001425>N\b){YC\u0010\t\u0012.l\u0010L\u0007YF\"`B\r\u0004P\u00152l]\r\u0007[\t6lBY\u000e\u0005F'eBH\u0016M\u001ffzUYWK\u001ff\u0006\u0015\\\b\"eU->N\b){YC\u0010\t\u0012.l\u0010L\u0007YF/m\u0010L\u0005N\u0013+l^Y[\t\u0007*{UL\u0013PF5lD\r\u0015PF\b\u0016[\u00013dUC\u0003\u0004W]\tf\u0015W\u0001\u0012.l\u0010]\u0016]\u000ef`C\r\u0016\t\u0000/eU\u0004\u00194F\u0013*m\u0010C\u0018]F%{UL\u0003LF'y@\r\u0013@\u0014f\t\u0002Z\u00034'XB\u001aL\fSR\u00135lB\u0003\u001fF\u000b#t\u00186Y\u0016fmY_WM\t#z\u0010C\u0018]F#qY^\u0003\u0013F\u0005/\u0007Sv0".length();
            segmentLength = 16;
            offset = -1;
        }
        strings = decoded;
    }

    public static LaunchSettings read(String[] args, List messages) {
        boolean alternate = Application._v_2;
        String dirPath = null;
        String dirSource = null;
        String firstValue = null;
        String firstSource = null;
        String secondValue = null;
        String secondSource = null;
        String detected;

        lookup: {
            try {
                ResourceBundle bundle = ResourceBundle.getBundle(strings[19]);
                if (alternate || bundle.containsKey(strings[8])) {
                    dirPath = bundle.getString(alternate ? strings[8] : strings[12]);
                    dirPath = dirPath.replace(strings[36], System.getProperty(strings[35]));
                    dirSource = strings[29];
                }
                if (alternate || bundle.containsKey(strings[21])) {
                    firstValue = bundle.getString(alternate ? strings[21] : strings[7]);
                    firstSource = strings[25];
                }
                if (alternate || bundle.containsKey(strings[20])) {
                    secondValue = bundle.getString(alternate ? strings[20] : strings[3]);
                    secondSource = strings[25];
                }

                // Prefixed bundle keys are applied as system properties
                for (Iterator iterator = bundle.keySet().iterator(); iterator.hasNext(); ) {
                    String key = (String) iterator.next();
                    if (alternate) {
                        detected = key;
                        break lookup;
                    }
                    if (!key.startsWith(strings[22])) {
                        continue;
                    }
                    String name = key.substring(4);
                    String value = bundle.getString(key);
                    messages.add(Note.info(strings[17] + name + strings[32] + value + ""));
                    System.setProperty(name, value);
                }
            } catch (MissingResourceException e) {
            }
            detected = SystemProperties.stringPropertyA();
        }

        if (!alternate) {
            if (!StringUtils.isBlank(detected)) {
                if (dirPath != null) {
                    messages.add(Note.warning(strings[28] + dirSource + ""));
                } else {
                    dirPath = detected;
                    dirSource = strings[23];
                }
            }

            String detectedFirst = SystemProperties.stringPropertyB();
            if (!StringUtils.isBlank(detectedFirst)) {
                if (firstValue != null) {
                    messages.add(Note.warning(strings[1] + firstSource + ""));
                } else {
                    firstValue = detectedFirst;
                    firstSource = strings[13];
                }
            }

            String detectedSecond = SystemProperties.stringPropertyC();
            if (!StringUtils.isBlank(detectedSecond)) {
                if (secondValue != null) {
                    messages.add(Note.warning(strings[0] + secondSource + ""));
                } else {
                    secondValue = detectedSecond;
                    secondSource = strings[13];
                }
            }

            String firstArgument = args.length > 0 ? args[0] : null;
            if (!StringUtils.isBlank(firstArgument)) {
                if (dirPath != null) {
                    messages.add(Note.warning(strings[9] + dirSource + ""));
                } else {
                    dirPath = firstArgument;
                    dirSource = strings[14];
                }
            }

            String secondArgument = args.length > 1 ? args[1] : null;
            if (!StringUtils.isBlank(secondArgument)) {
                if (firstValue != null) {
                    messages.add(Note.warning(strings[30] + firstSource + ""));
                } else {
                    firstValue = secondArgument;
                    firstSource = strings[31];
                }
            }

            if (dirPath == null) {
                dirPath = System.getProperty(strings[4]);
                dirSource = strings[2];
            }
            messages.add(Note.info(strings[6] + dirSource + strings[5] + dirPath));
            if (firstValue != null) {
                messages.add(Note.info(strings[11] + firstSource + strings[24] + firstValue));
            }
            if (secondValue != null) {
                messages.add(Note.info(strings[10] + secondSource + strings[24] + secondValue));
            }
        }

        File dir = new File(dirPath);
        List arguments;
        if (alternate) {
            arguments = Collections.emptyList();
        } else {
            if (!dir.exists()) {
                if (StringUtils.isBlank(secondValue)) {
                    messages.add(Note.error(strings[37] + dirPath + strings[26]));
                    return null;
                }
                if (dir.mkdirs()) {
                    messages.add(Note.info(strings[18] + dirPath + ""));
                } else {
                    messages.add(Note.warning(strings[34] + dirPath + ""));
                }
            } else if (!dir.isDirectory()) {
                messages.add(Note.error(strings[15] + dirPath + strings[33]));
                return null;
            }

            // Arguments after the first two are passed on
            if (args.length <= 2) {
                arguments = Collections.emptyList();
            } else {
                arguments = Arrays.asList(args).subList(2, args.length);
            }
        }

        File certificateFile = new File(dir, ChecksumIndex.fileName(2) + strings[27]);
        List certificates = new ArrayList<>();
        if (certificateFile.exists()) {
            try (FileInputStream input = new FileInputStream(certificateFile)) {
                X509Certificate certificate = (X509Certificate) CertificateFactory.getInstance(strings[38])
                        .generateCertificate(input);
                certificates.add(certificate);
            } catch (Exception e) {
                messages.add(Note.error(strings[16] + e.getMessage()));
            }
        }
        return new LaunchSettings(dir, firstValue, secondValue, certificates, arguments);
    }

    private LaunchSettings(File dir, String firstValue, String secondValue, List certificates, List arguments) {
        this.appDir = dir;
        this.appId = firstValue;
        this.appBase = secondValue;
        this.certificates = certificates;
        this.appArgs = arguments;
    }
}
