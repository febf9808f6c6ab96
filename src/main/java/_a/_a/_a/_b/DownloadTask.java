package _a._a._a._b;

import _a._a._a._a.Resource;
import _a._a._a.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class DownloadTask {

    protected final Downloader connector;
    protected final Map sizes = new HashMap<>();
    protected final Map progress = new HashMap<>();

    protected long startTime;
    protected long lastUpdate;
    protected volatile Status status = Status.DOWNLOADING;

    private static final String[] strings;

    static {
        String[] decoded = new String[12];
        int count = unpack("J+#S!&<j-:Zm;8}+!O.,\u0001S\fJ+#S!&<jd;[m\fJ+#S!&<j-:Zm\u0004F\u0001\u0015y\u0003{68", 20, decoded, 0);
        unpack(".61N\"</m!'\u0010.\"5T!,9.l'I,=(}d\u001dM+!Q)i3a0t^?,<z!t[\"%9k6t[\";}U\u0007z,&X,-.\u0005l= X>\u0004}-.X", 10, decoded, count);
        strings = decoded;
    }

    // Entries are XOR-masked and each one after the first is prefixed by its length.
    private static int unpack(String data, int length, String[] out, int count){
        int offset = 0;
        while(true){
            char[] chars = data.substring(offset, offset + length).toCharArray();
            for(int i = 0; i < chars.length; i++)
                chars[i] ^= mask(i);

            out[count++] = new String(chars).intern();
            offset += length;
            if(offset >= data.length())
                return count;

            length = data.charAt(offset++);
        }
    }

    private static int mask(int position){
        switch(position % 7){
            case 0: return 14;
            case 1: return 68;
            case 2: return 84;
            case 3: return 61;
            case 4: return 77;
            case 5: return 73;
            default: return 93;
        }
    }

    public DownloadTask(Downloader connector){
        this.connector = connector;
    }

    public boolean download(Collection items, int concurrency){
        onStart();

        for(Object item0 : items){
            Resource item = (Resource)item0;

            try {
                sizes.put(item, Math.max(getRemoteSize(item), 0L));
            }
            catch(IOException e){
                onError(item, e);
            }
        }

        long totalSize = sum(sizes.values());
        Log.log.info(strings[3] + items.size() + strings[6], strings[10], totalSize, strings[9], concurrency);

        startTime = System.currentTimeMillis();

        ExecutorService service = Executors.newFixedThreadPool(concurrency);

        for(Object item0 : items){
            Resource item = (Resource)item0;
            File parentDir = new File(item.getFile().getParent());
            if(!parentDir.exists() && !parentDir.mkdirs())
                Log.log.warning(strings[8]+item+strings[1]);

            service.execute(new DispatchTask(this, item));
        }

        service.shutdown();
        try {
            service.awaitTermination(10, TimeUnit.DAYS);
            if(status == Status.DOWNLOADING)
                onProgress(100, 0);
        } catch (InterruptedException e) {
            service.shutdownNow();
            onError(null, e);
        }

        return status != Status.ABORTED;
    }

    public void abort(){
        status = Status.ABORTED;
    }

    protected void onStart(){}

    protected void onProgress(int percent, long remainingSeconds){}

    protected void onError(Resource item, Exception e){}

    protected void onNotFound(Resource item){}

    protected long getRemoteSize(Resource item) throws IOException {
        URLConnection connection = connector.openConnection(item.getUrl(), 0, 0);

        try {
            if(connection instanceof HttpURLConnection)
                ((HttpURLConnection)connection).setRequestMethod(strings[4]);

            int responseCode = connector.responseCode(connection);

            if(responseCode != HttpURLConnection.HTTP_OK)
                return 0L;

            return connection.getContentLength();
        }finally {
            if(connection instanceof HttpURLConnection)
                ((HttpURLConnection)connection).disconnect();
            else
                connection.getInputStream().close();
        }
    }

    protected synchronized void updateProgress(Resource item, long currentSize, long totalSize){
        totalSize = Math.max(totalSize, (Long)sizes.getOrDefault(item, 0L));
        sizes.put(item, totalSize);

        progress.put(item, Math.min(totalSize, currentSize));

        long currentTime = System.currentTimeMillis();
        if(currentTime - lastUpdate<500L)
            return;

        lastUpdate = currentTime;

        currentSize = sum(progress.values());
        totalSize = sum(sizes.values());

        long secondsElapsed = (currentTime - startTime) / 1000L;
        long speed = secondsElapsed == 0 ? 0 : currentSize / secondsElapsed;

        int percent = totalSize == 0? 0 : (int)(100f * currentSize / totalSize);

        long remainingTime = speed > 0 && totalSize != 0 ? (totalSize - currentSize)/speed : -1;

        if(status == Status.DOWNLOADING){
            if(percent == 100)
                status = Status.COMPLETE;

            onProgress(percent, remainingTime);
        }
    }

    protected static long sum(Iterable values){
        long result = 0L;
        for(Object value0 : values){
            Long value = (Long)value0;
            result += value;
        }

        return result;
    }

    protected void downloadItem(Resource item) throws IOException {
        URLConnection connection = connector.openConnection(item.getUrl(), 0, 0);

        int responseCode = connector.responseCode(connection);

        if(responseCode == HttpURLConnection.HTTP_NOT_FOUND) {
            onNotFound(item);
            return;
        }
        else if(responseCode != HttpURLConnection.HTTP_OK)
            throw new IOException(strings[2]+item.getUrl()+strings[7]+responseCode+")");

        long size = connection.getContentLength();

        Log.log.info(strings[0], strings[5], item.getUrl(), strings[11], size);

        long currentSize = 0;
        byte[] buffer = new byte[16384];

        try(InputStream input = connection.getInputStream();
            FileOutputStream output = new FileOutputStream(item.getTargetFile())){
            int read;

            while((read = input.read(buffer)) != -1) {
                if (status == Status.ABORTED) {
                    break;
                }

                output.write(buffer, 0, read);
                currentSize += read;
                updateProgress(item, currentSize, size);
            }
        }
    }
}
