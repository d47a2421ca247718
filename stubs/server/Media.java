// Stand-in media for the app's picture and video hosts: plain images, silent MP3 audio, HLS playlists, and the live payload cipher.
package server;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

final class Media {
    /** Key and IV exactly as com.sollano.main.utils.KeyUtils holds them. */
    static final String LIVE_KEY = "YOUR_LIVE_KEY", LIVE_IV = "YOUR_LIVE_IV";
    static final int SEGMENT_SECONDS = 4;
    private static final Pattern VARIANT = Pattern.compile("(.*)-(\\d+)\\.m3u8");

    private Media() {
    }

    /** A solid image whose colour follows the path; JPEG for .jpg names, PNG otherwise. */
    static StubServer.Reply picture(String path) throws IOException {
        int w = path.contains("vertical") ? 90 : path.contains("icon/") ? 48 : 160;
        int h = path.contains("vertical") ? 120 : path.contains("icon/") ? 48 : 90;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xffff) / 65536f, 0.5f, 0.8f);
        for (int x = 0; x < w; x++) for (int y = 0; y < h; y++) img.setRGB(x, y, rgb);
        boolean jpg = path.endsWith(".jpg") || path.endsWith(".jpeg");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, jpg ? "jpg" : "png", out);
        return new StubServer.Reply(200, jpg ? "image/jpeg" : "image/png", out.toByteArray());
    }

    /**
     * media/...: NAME.m3u8 is a master playlist (360p and 720p variants by absolute URL on host), NAME-H.m3u8 a variant,
     * *.mp3 silent audio; under a ts/ folder the variants are H.264 video in *.ts segments.
     */
    static StubServer.Reply media(String path, String host) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        String type = "application/vnd.apple.mpegurl";
        boolean ts = path.contains("/ts/");
        if (name.endsWith(".mp3")) return new StubServer.Reply(200, "audio/mpeg", silentMp3(SEGMENT_SECONDS));
        if (name.endsWith(".ts")) return new StubServer.Reply(200, "video/mp2t", h264Ts());
        if (!name.endsWith(".m3u8")) return null;
        StringBuilder m = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n");
        Matcher v = VARIANT.matcher(name);
        if (v.matches()) {
            m.append("#EXT-X-TARGETDURATION:").append(SEGMENT_SECONDS).append("\n#EXT-X-MEDIA-SEQUENCE:0\n");
            for (int i = 0; i < 2; i++) {
                m.append("#EXTINF:").append(SEGMENT_SECONDS).append(".0,\n").append(v.group(1)).append('-')
                        .append(v.group(2)).append("-seg").append(i).append(ts ? ".ts\n" : ".mp3\n");
            }
            m.append("#EXT-X-ENDLIST\n");
        } else {
            String base = host + path.substring(0, path.length() - 5);
            for (int height : new int[]{360, 720}) {
                m.append("#EXT-X-STREAM-INF:BANDWIDTH=").append(height * 100).append(",RESOLUTION=")
                        .append(height * 16 / 9).append('x').append(height).append(",CODECS=\"").append(ts ? "avc1.42000a" : "mp4a.40.34").append("\"\n")
                        .append(base).append('-').append(height).append(".m3u8\n");
            }
        }
        return new StubServer.Reply(200, type, m.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** MPEG-1 Layer III, 32 kbit/s, 32 kHz, mono: 144-byte frames of 36 ms with zero side info, which decode to silence. */
    static byte[] silentMp3(int seconds) {
        int frames = seconds * 1000 / 36 + 1;
        byte[] out = new byte[frames * 144];
        for (int i = 0; i < frames; i++) {
            out[i * 144] = (byte) 0xFF;
            out[i * 144 + 1] = (byte) 0xFB;
            out[i * 144 + 2] = (byte) 0x18;
            out[i * 144 + 3] = (byte) 0xC4;
        }
        return out;
    }

    /**
     * MPEG-TS with a PAT, a PMT (program 1, one H.264 stream on PID 0x100) and one PES holding a 16x16 baseline SPS,
     * a PPS and an access unit delimiter: a video format to read, no pictures. Sections carry the MPEG-2 CRC32.
     */
    static byte[] h264Ts() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        packet(out, 0, section(0x00, 0, 1, 0xF0, 0x00));
        packet(out, 0x1000, section(0x02, 0xE1, 0x00, 0xF0, 0x00, 0x1B, 0xE1, 0x00, 0xF0, 0x00));
        packet(out, 0x100, bytes(0, 0, 1, 0xE0, 0, 0, 0x80, 0, 0, 0, 0, 0, 1, 0x67, 0x42, 0, 0x0A, 0xF4, 0xF2,
                0, 0, 0, 1, 0x68, 0xCE, 0x38, 0x80, 0, 0, 0, 1, 0x09, 0xF0));
        return out.toByteArray();
    }

    private static byte[] bytes(int... v) {
        byte[] b = new byte[v.length];
        for (int i = 0; i < v.length; i++) b[i] = (byte) v[i];
        return b;
    }

    /** Pointer field, then a PSI section (id 1, version 0, one section) with the given loop and its CRC. */
    private static byte[] section(int table, int... loop) {
        byte[] s = new byte[13 + loop.length];
        int len = s.length - 4;
        System.arraycopy(bytes(0, table, 0xB0, len, 0, 1, 0xC1, 0, 0), 0, s, 0, 9);
        System.arraycopy(bytes(loop), 0, s, 9, loop.length);
        int crc = -1;
        for (int i = 1; i < len; i++) {
            crc ^= (s[i] & 0xFF) << 24;
            for (int k = 0; k < 8; k++) crc = crc < 0 ? crc << 1 ^ 0x04C11DB7 : crc << 1;
        }
        for (int k = 0; k < 4; k++) s[len + k] = (byte) (crc >>> 24 - 8 * k);
        return s;
    }

    /** One 188-byte packet starting a payload on pid, padded by an adaptation field. */
    private static void packet(ByteArrayOutputStream out, int pid, byte[] payload) {
        int pad = 184 - payload.length;
        out.write(0x47);
        out.write(0x40 | pid >> 8);
        out.write(pid & 0xFF);
        out.write(0x30);
        out.write(pad - 1);
        if (pad > 1) out.write(0);
        for (int i = 2; i < pad; i++) out.write(0xFF);
        out.write(payload, 0, payload.length);
    }

    /**
     * The live cipher: AES/CBC/PKCS5Padding; key = UTF-8 bytes of the key string, zero-padded to 16, 24 or 32 bytes
     * (the first length that holds it, cut at 32); IV = UTF-8 bytes of the IV string, zero-padded or cut to 16; the
     * ciphertext travels as standard Base64 with padding and no line breaks. The plain text is UTF-8 JSON.
     */
    static String encrypt(String text, String key, String iv) {
        try {
            return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String decrypt(String data, String key, String iv) throws Exception {
        return new String(cipher(Cipher.DECRYPT_MODE, key, iv).doFinal(Base64.getMimeDecoder().decode(data)), StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode, String key, String iv) throws Exception {
        byte[] k = key.getBytes(StandardCharsets.UTF_8);
        byte[] kk = Arrays.copyOf(k, k.length <= 16 ? 16 : k.length <= 24 ? 24 : 32);
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(kk, "AES"), new IvParameterSpec(Arrays.copyOf(iv.getBytes(StandardCharsets.UTF_8), 16)));
        return c;
    }
}
