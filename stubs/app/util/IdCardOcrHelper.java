package app.util;

/*
 * Stand-in for the ID-card OCR service, which cannot be had here (a cloud SDK with a licence). It
 * reads the card's fields from the photo's JPEG comment segment, where the stub server's card
 * image (stub.FlowBillApi.cardImage) carries them as the card prints them, one "label=value" a
 * line: 姓名, 性别, 民族, 公民身份号码, 住址. A photo without them is not recognised.
 */

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import app.scheduler.MainSchedulers;
import idcard.IdCardInfo;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class IdCardOcrHelper {

    public interface Callback {
        void onRecognized(IdCardInfo info);

        void onFailed(String msg);
    }

    /**
     * Reads the card off the io threads and answers on the main thread.
     */
    public static Disposable recognize(Context context, String path, Callback callback) {
        return Observable.fromCallable(() -> read(path))
                .compose(MainSchedulers.ioMain())
                .subscribe(callback::onRecognized, e -> callback.onFailed(e.getMessage()));
    }

    static IdCardInfo read(String path) throws IOException {
        Map<String, String> fields = new HashMap<>();
        for (String line : comments(path).split("\n")) {
            int eq = line.indexOf('=');
            if (eq > 0) {
                fields.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
            }
        }
        String[] labels = {"姓名", "性别", "民族", "公民身份号码", "住址"};
        for (String label : labels) {
            if (fields.get(label) == null || fields.get(label).isEmpty()) {
                throw new IOException("未识别到身份证信息，请重新拍摄");
            }
        }
        return new IdCardInfo(fields.get("姓名"), fields.get("性别"), fields.get("民族"),
                fields.get("公民身份号码"), fields.get("住址"));
    }

    /**
     * The text of the JPEG's comment (COM) segments; empty for another kind of file.
     */
    private static String comments(String path) throws IOException {
        byte[] data;
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            data = out.toByteArray();
        }
        StringBuilder text = new StringBuilder();
        if (data.length < 4 || (data[0] & 0xFF) != 0xFF || (data[1] & 0xFF) != 0xD8) {
            return "";
        }
        int i = 2;
        while (i + 4 <= data.length && (data[i] & 0xFF) == 0xFF) {
            int marker = data[i + 1] & 0xFF;
            int length = ((data[i + 2] & 0xFF) << 8) | (data[i + 3] & 0xFF);
            if (marker == 0xDA || i + 2 + length > data.length) {
                break;
            }
            if (marker == 0xFE) {
                text.append(new String(data, i + 4, length - 2, StandardCharsets.UTF_8)).append('\n');
            }
            i += 2 + length;
        }
        return text.toString();
    }
}
