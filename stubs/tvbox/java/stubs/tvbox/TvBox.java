/*
 * Runs a simulated TV box as its own JVM program. main loads or creates the box identity in
 * box.properties and starts a jupnp MediaRenderer, whose AVTransport and RenderingControl send
 * LastChange events every 500 ms. It also starts an HTTP server on port 16888 and a netty server
 * on port 8086, and rewrites a photo frame registration file every 30 seconds until the shutdown
 * hook deletes it. Requests are logged and answered, but nothing is played, launched or shown, so
 * clients see only the protocol side of a box.
 */
package stubs.tvbox;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.protobuf.ByteString;
import com.lanrerio.netty.proto.ProtoBody;
import com.lanrerio.netty.proto.ProtoHeader;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import io.netty.bootstrap.ServerBootstrap;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.LengthFieldBasedFrameDecoder;
import org.jupnp.DefaultUpnpServiceConfiguration;
import org.jupnp.UpnpService;
import org.jupnp.UpnpServiceImpl;
import org.jupnp.binding.annotations.AnnotationLocalServiceBinder;
import org.jupnp.model.ModelUtil;
import org.jupnp.model.message.IncomingDatagramMessage;
import org.jupnp.model.message.OutgoingDatagramMessage;
import org.jupnp.model.message.UpnpRequest;
import org.jupnp.model.message.discovery.OutgoingSearchResponse;
import org.jupnp.model.meta.DeviceDetails;
import org.jupnp.model.meta.DeviceIdentity;
import org.jupnp.model.meta.LocalDevice;
import org.jupnp.model.meta.LocalService;
import org.jupnp.model.meta.ManufacturerDetails;
import org.jupnp.model.meta.ModelDetails;
import org.jupnp.model.types.UDADeviceType;
import org.jupnp.model.types.UDN;
import org.jupnp.model.types.UnsignedIntegerFourBytes;
import org.jupnp.model.types.UnsignedIntegerTwoBytes;
import org.jupnp.support.avtransport.AVTransportException;
import org.jupnp.support.avtransport.AbstractAVTransportService;
import org.jupnp.support.avtransport.lastchange.AVTransportLastChangeParser;
import org.jupnp.support.avtransport.lastchange.AVTransportVariable;
import org.jupnp.support.lastchange.LastChangeAwareServiceManager;
import org.jupnp.support.lastchange.LastChangeDelegator;
import org.jupnp.support.lastchange.LastChangeParser;
import org.jupnp.support.model.Channel;
import org.jupnp.support.model.DeviceCapabilities;
import org.jupnp.support.model.MediaInfo;
import org.jupnp.support.model.PlayMode;
import org.jupnp.support.model.PositionInfo;
import org.jupnp.support.model.StorageMedium;
import org.jupnp.support.model.TransportAction;
import org.jupnp.support.model.TransportInfo;
import org.jupnp.support.model.TransportSettings;
import org.jupnp.support.model.TransportState;
import org.jupnp.support.renderingcontrol.AbstractAudioRenderingControl;
import org.jupnp.support.renderingcontrol.lastchange.ChannelMute;
import org.jupnp.support.renderingcontrol.lastchange.ChannelVolume;
import org.jupnp.support.renderingcontrol.lastchange.RenderingControlLastChangeParser;
import org.jupnp.support.renderingcontrol.lastchange.RenderingControlVariable;
import org.jupnp.transport.spi.DatagramProcessor;
import org.jupnp.transport.impl.DatagramProcessorImpl;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.net.DatagramPacket;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.Properties;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stand-in for the Aumi TV box, a device that can't be had here (stubs/tvbox). It is a UPnP MediaRenderer
 * (AVTransport + RenderingControl) whose model details carry what AumiCast reads (modelURI host = its IP,
 * modelNumber = vcode, modelDescription = "sn,deviceUid"); its HTTP API on 16888 (applist, getEnvInfo,
 * start); and its LAN netty server on 8086 that takes files from the phone. It logs everything it is sent
 * to stdout and to tvbox.home/tvbox.log, and registers itself as a photo frame in the stubs.frames directory,
 * where the cloud stand-in reads it. Run it inside the aumibox network namespace (stubs/tvbox/netns.sh).
 * Settings: tvbox.home, stubs.frames, org.jupnp.network.useInterfaces.
 */
public class TvBox {
    static final String[][] APPS = {
            {"Aumi Player", "com.aumi.player"}, {"YouTube", "com.google.android.youtube.tv"},
            {"Netflix", "com.netflix.ninja"}, {"Settings", "com.android.tv.settings"}};
    static File home;
    static PrintWriter logFile;
    static Properties id = new Properties();
    static InetAddress ip;

    /** The name the box goes by (UPnP, Bluetooth) and its UPnP device's uuid, from its deviceUid. */
    static String name(String uid) {
        return "Aumi TV Box " + uid.substring(uid.length() - 4);
    }

    static UUID uuid(String uid) {
        return UUID.nameUUIDFromBytes(("aumi-tvbox-" + uid).getBytes(StandardCharsets.UTF_8));
    }

    public static void main(String[] args) throws Exception {
        home = new File(System.getProperty("tvbox.home", "target/stubs/tvbox"));
        new File(home, "received").mkdirs();
        logFile = new PrintWriter(new FileWriter(new File(home, "tvbox.log"), true), true);
        File idFile = new File(home, "box.properties");
        if (idFile.exists()) {
            try (InputStream in = new FileInputStream(idFile)) {
                id.load(in);
            }
        } else {
            Random r = new Random();
            id.setProperty("deviceUid", "AUMI" + UUID.randomUUID().toString().replace("-", "").substring(0, 12).toUpperCase());
            id.setProperty("sn", "SN" + (1_000_000_000L + (long) (r.nextDouble() * 8_999_999_999L)));
            id.setProperty("shareCode", "" + (100_000 + r.nextInt(900_000)));
            id.setProperty("vcode", "120");
            try (OutputStream out = new FileOutputStream(idFile)) {
                id.store(out, "Aumi TV box identity");
            }
        }
        String uid = id.getProperty("deviceUid");
        String name = name(uid);

        // jupnp looks for android.os.Build to detect Android; on the test class path (android-all) that class
        // is present but can't initialise outside Robolectric, so jupnp is kept from seeing it.
        Thread.currentThread().setContextClassLoader(new ClassLoader(TvBox.class.getClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                if (name.startsWith("android.")) throw new ClassNotFoundException(name);
                return super.loadClass(name, resolve);
            }
        });
        UpnpService upnp = new UpnpServiceImpl(new DefaultUpnpServiceConfiguration(false) {
            @Override
            protected DatagramProcessor createDatagramProcessor() {
                return new LoggingDatagrams();
            }
        });
        upnp.startup();
        ip = upnp.getRouter().getActiveStreamServers(null).get(0).getAddress();

        AvTransport avTransport = new AvTransport();
        Rendering rendering = new Rendering();
        LastChangeAwareServiceManager<?> avManager = service(avTransport, new AVTransportLastChangeParser());
        LastChangeAwareServiceManager<?> rcManager = service(rendering, new RenderingControlLastChangeParser());
        LocalDevice device = new LocalDevice(
                new DeviceIdentity(new UDN(uuid(uid))),
                new UDADeviceType("MediaRenderer", 1),
                new DeviceDetails(name, new ManufacturerDetails("Aumi"),
                        new ModelDetails("Aumi TV Box", id.getProperty("sn") + "," + uid, id.getProperty("vcode"),
                                new URI("http", ip.getHostAddress(), null, null))),
                new LocalService[]{avManager.getService(), rcManager.getService()});
        upnp.getRegistry().addDevice(device);
        Executors.newSingleThreadScheduledExecutor().scheduleWithFixedDelay(() -> {
            avManager.fireLastChange();
            rcManager.fireLastChange();
        }, 500, 500, TimeUnit.MILLISECONDS);

        HttpServer http = HttpServer.create(new InetSocketAddress(ip, 16888), 0);
        http.createContext("/", TvBox::http);
        http.start();

        new ServerBootstrap().group(new NioEventLoopGroup(1), new NioEventLoopGroup())
                .channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        ch.pipeline().addLast(new LengthFieldBasedFrameDecoder(64 << 20, 8, 4), new Lan());
                    }
                })
                .bind(ip, 8086).sync();

        File frame = new File(System.getProperty("stubs.frames", "target/stubs/frames"), uid + ".properties");
        frame.getParentFile().mkdirs();
        Properties reg = new Properties();
        reg.setProperty("deviceUid", uid);
        reg.setProperty("shareCode", id.getProperty("shareCode"));
        reg.setProperty("friendlyName", name);
        reg.setProperty("modelName", "Aumi TV Box");
        Executors.newSingleThreadScheduledExecutor().scheduleWithFixedDelay(() -> {
            try (OutputStream out = new FileOutputStream(frame)) {
                reg.store(out, "photo frame registration of the TV box stand-in");
            } catch (IOException e) {
                log("could not register as a photo frame: " + e);
            }
        }, 0, 30, TimeUnit.SECONDS);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            frame.delete();
            upnp.shutdown();
            log("stopped");
        }));
        log(name + " up on " + ip.getHostAddress() + ": UPnP renderer " + device.getIdentity().getUdn()
                + ", HTTP 16888, LAN 8086; deviceUid " + uid + ", sn " + id.getProperty("sn") + ", share code " + id.getProperty("shareCode"));
    }

    static synchronized void log(String line) {
        line = Instant.now() + " [tvbox] " + line;
        System.out.println(line);
        logFile.println(line);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static <T extends LastChangeDelegator> LastChangeAwareServiceManager<T> service(T impl, LastChangeParser parser) {
        LocalService<T> service = new AnnotationLocalServiceBinder().read(impl.getClass());
        LastChangeAwareServiceManager<T> manager = new LastChangeAwareServiceManager<T>(service, parser) {
            @Override
            protected T createServiceInstance() {
                return impl;
            }
        };
        service.setManager(manager);
        return manager;
    }

    /** Logs the SSDP searches that reach the box and the answers it sends. */
    static class LoggingDatagrams extends DatagramProcessorImpl {
        @Override
        public IncomingDatagramMessage read(InetAddress receivedOnAddress, DatagramPacket datagram) {
            IncomingDatagramMessage msg = super.read(receivedOnAddress, datagram);
            if (msg.getOperation() instanceof UpnpRequest && ((UpnpRequest) msg.getOperation()).getMethod() == UpnpRequest.Method.MSEARCH
                    && !datagram.getAddress().equals(ip)) {
                log("SSDP M-SEARCH from " + datagram.getAddress().getHostAddress() + ":" + datagram.getPort()
                        + " ST " + msg.getHeaders().getFirstHeader("ST"));
            }
            return msg;
        }

        @Override
        public DatagramPacket write(OutgoingDatagramMessage message) {
            if (message instanceof OutgoingSearchResponse && !message.getDestinationAddress().equals(ip)) {
                log("SSDP search answered to " + message.getDestinationAddress().getHostAddress() + ":" + message.getDestinationPort()
                        + " ST " + message.getHeaders().getFirstHeader("ST") + " LOCATION " + message.getHeaders().getFirstHeader("LOCATION"));
            }
            return super.write(message);
        }
    }

    /** The box's AVTransport: fetches what is cast to it, runs cmd:// commands, keeps state and position. */
    public static class AvTransport extends AbstractAVTransportService {
        static final Pattern TITLE = Pattern.compile("<dc:title>(.*?)</dc:title>", Pattern.DOTALL);
        static final Pattern DURATION = Pattern.compile("duration=\"([0-9:.]+)\"");
        volatile String uri = "", meta = "", next = "";
        volatile TransportState state = TransportState.NO_MEDIA_PRESENT;
        volatile long positionMs, playingSince, durationS;

        @Override
        public synchronized void setAVTransportURI(UnsignedIntegerFourBytes instanceId, String currentURI, String metaData) {
            uri = currentURI.replace(" ", "%20");
            meta = metaData == null ? "" : metaData;
            Matcher d = DURATION.matcher(meta);
            durationS = d.find() ? ModelUtil.fromTimeString(d.group(1).replaceAll("\\..*", "")) : 0;
            positionMs = 0;
            log("cast " + uri + " \"" + title(meta) + "\"");
            state(TransportState.TRANSITIONING);
            String cast = uri;
            // The cast is downloaded in full on its own thread and never decoded or shown, unlike
            // a UPnP MediaRenderer, which renders the media it is given. The download only decides
            // between PLAYING and STOPPED. For WAV, AU or AIFF with no duration in the metadata,
            // it also gives the play length.
            new Thread(() -> fetch(cast)).start();
        }

        void fetch(String cast) {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(cast).openConnection();
                ByteArrayOutputStream media = new ByteArrayOutputStream();
                try (InputStream in = c.getInputStream()) {
                    in.transferTo(media);
                }
                long bytes = media.size();
                log("fetched " + cast + ": HTTP " + c.getResponseCode() + ", " + bytes + " bytes, " + c.getContentType());
                synchronized (this) {
                    if (cast.equals(uri)) {
                        if (durationS == 0) durationS = playLength(media.toByteArray());
                        playingSince = System.currentTimeMillis();
                        state(TransportState.PLAYING);
                    }
                }
            } catch (Exception e) {
                log("could not fetch " + cast + ": " + e);
                synchronized (this) {
                    if (cast.equals(uri)) state(TransportState.STOPPED);
                }
            }
        }

        /** The play length in seconds of audio the JDK reads (WAV, AU, AIFF), as a player finds it; else 0. */
        static long playLength(byte[] media) {
            try {
                javax.sound.sampled.AudioFileFormat f = javax.sound.sampled.AudioSystem.getAudioFileFormat(new java.io.ByteArrayInputStream(media));
                return (long) (f.getFrameLength() / f.getFormat().getFrameRate());
            } catch (Exception e) {
                return 0;
            }
        }

        @Override
        public void setNextAVTransportURI(UnsignedIntegerFourBytes instanceId, String nextURI, String metaData) {
            String arg = title(metaData == null ? "" : metaData);
            if (nextURI.equals("cmd://heartbeat")) {
                log("heartbeat from the phone");
            } else if (nextURI.equals("cmd://control")) {
                log("remote control key " + arg);
            } else if (nextURI.equals("cmd://document")) {
                log("document page turn " + arg);
            } else if (nextURI.startsWith("cmd://")) {
                log("command " + nextURI + " " + arg);
            } else {
                next = nextURI;
                log("next media " + nextURI);
            }
        }

        static String title(String meta) {
            Matcher m = TITLE.matcher(meta);
            return m.find() ? m.group(1) : meta;
        }

        synchronized void state(TransportState s) {
            state = s;
            getLastChange().setEventedValue(getDefaultInstanceID(), new AVTransportVariable.TransportState(s),
                    new AVTransportVariable.AVTransportURI(URI.create(uri)),
                    new AVTransportVariable.CurrentTransportActions(getCurrentTransportActions(getDefaultInstanceID())));
        }

        long positionS() {
            // Position comes from the wall clock, not from a decoder. For example, positionMs 4000
            // and PLAYING for 2500 ms give 6500 ms, which is 6 s, capped at durationS when that is
            // known.
            long ms = positionMs + (state == TransportState.PLAYING ? System.currentTimeMillis() - playingSince : 0);
            return durationS > 0 ? Math.min(ms / 1000, durationS) : ms / 1000;
        }

        @Override
        public MediaInfo getMediaInfo(UnsignedIntegerFourBytes instanceId) {
            return new MediaInfo(uri, meta, next, "", new UnsignedIntegerFourBytes(uri.isEmpty() ? 0 : 1),
                    ModelUtil.toTimeString(durationS), StorageMedium.NETWORK);
        }

        @Override
        public TransportInfo getTransportInfo(UnsignedIntegerFourBytes instanceId) {
            return new TransportInfo(state);
        }

        @Override
        public PositionInfo getPositionInfo(UnsignedIntegerFourBytes instanceId) {
            String pos = ModelUtil.toTimeString(positionS());
            return new PositionInfo(1, ModelUtil.toTimeString(durationS), meta, uri, pos, pos, Integer.MAX_VALUE, Integer.MAX_VALUE);
        }

        @Override
        public DeviceCapabilities getDeviceCapabilities(UnsignedIntegerFourBytes instanceId) {
            return new DeviceCapabilities(new StorageMedium[]{StorageMedium.NETWORK});
        }

        @Override
        public TransportSettings getTransportSettings(UnsignedIntegerFourBytes instanceId) {
            return new TransportSettings(PlayMode.NORMAL);
        }

        @Override
        public synchronized void stop(UnsignedIntegerFourBytes instanceId) {
            positionMs = 0;
            log("stop");
            state(TransportState.STOPPED);
        }

        @Override
        public synchronized void play(UnsignedIntegerFourBytes instanceId, String speed) throws AVTransportException {
            if (uri.isEmpty()) throw new AVTransportException(701, "no media");
            if (state != TransportState.PLAYING) playingSince = System.currentTimeMillis();
            log("play at " + ModelUtil.toTimeString(positionS()));
            state(TransportState.PLAYING);
        }

        @Override
        public synchronized void pause(UnsignedIntegerFourBytes instanceId) {
            positionMs = positionS() * 1000;
            log("pause at " + ModelUtil.toTimeString(positionMs / 1000));
            state(TransportState.PAUSED_PLAYBACK);
        }

        @Override
        public void record(UnsignedIntegerFourBytes instanceId) throws AVTransportException {
            throw new AVTransportException(701, "cannot record");
        }

        @Override
        public synchronized void seek(UnsignedIntegerFourBytes instanceId, String unit, String target) {
            positionMs = ModelUtil.fromTimeString(target) * 1000;
            playingSince = System.currentTimeMillis();
            log("seek " + unit + " " + target);
        }

        @Override
        public void next(UnsignedIntegerFourBytes instanceId) {
            log("next");
        }

        @Override
        public void previous(UnsignedIntegerFourBytes instanceId) {
            log("previous");
        }

        @Override
        public void setPlayMode(UnsignedIntegerFourBytes instanceId, String newPlayMode) {
            log("play mode " + newPlayMode);
        }

        @Override
        public void setRecordQualityMode(UnsignedIntegerFourBytes instanceId, String newRecordQualityMode) {
        }

        @Override
        protected TransportAction[] getCurrentTransportActions(UnsignedIntegerFourBytes instanceId) {
            switch (state) {
                case PLAYING: return new TransportAction[]{TransportAction.Stop, TransportAction.Pause, TransportAction.Seek};
                case PAUSED_PLAYBACK: return new TransportAction[]{TransportAction.Stop, TransportAction.Play, TransportAction.Seek};
                case STOPPED: return new TransportAction[]{TransportAction.Play};
                default: return new TransportAction[0];
            }
        }

        @Override
        public UnsignedIntegerFourBytes[] getCurrentInstanceIds() {
            return new UnsignedIntegerFourBytes[]{getDefaultInstanceID()};
        }
    }

    /** The box's RenderingControl: one master channel with volume and mute. */
    public static class Rendering extends AbstractAudioRenderingControl {
        volatile int volume = 30;
        volatile boolean mute;

        @Override
        public boolean getMute(UnsignedIntegerFourBytes instanceId, String channelName) {
            return mute;
        }

        @Override
        public void setMute(UnsignedIntegerFourBytes instanceId, String channelName, boolean desiredMute) {
            mute = desiredMute;
            log("mute " + mute);
            getLastChange().setEventedValue(instanceId, new RenderingControlVariable.Mute(new ChannelMute(Channel.Master, mute)));
        }

        @Override
        public UnsignedIntegerTwoBytes getVolume(UnsignedIntegerFourBytes instanceId, String channelName) {
            return new UnsignedIntegerTwoBytes(volume);
        }

        @Override
        public void setVolume(UnsignedIntegerFourBytes instanceId, String channelName, UnsignedIntegerTwoBytes desiredVolume) {
            volume = desiredVolume.getValue().intValue();
            log("volume " + volume);
            getLastChange().setEventedValue(instanceId, new RenderingControlVariable.Volume(new ChannelVolume(Channel.Master, volume)));
        }

        @Override
        protected Channel[] getCurrentChannels() {
            return new Channel[]{Channel.Master};
        }

        @Override
        public UnsignedIntegerFourBytes[] getCurrentInstanceIds() {
            return new UnsignedIntegerFourBytes[]{getDefaultInstanceID()};
        }
    }

    /** GET /applist, /getEnvInfo, /start?package and the app icons the list points at. */
    static void http(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String query = ex.getRequestURI().getRawQuery();
        log("HTTP " + ex.getRequestMethod() + " " + ex.getRequestURI() + " from " + ex.getRemoteAddress().getAddress().getHostAddress());
        JsonObject r = new JsonObject();
        r.addProperty("code", 0);
        r.addProperty("msg", "ok");
        if (path.equals("/applist")) {
            JsonArray list = new JsonArray();
            for (String[] app : APPS) {
                JsonObject a = new JsonObject();
                a.addProperty("name", app[0]);
                a.addProperty("icon", "http://" + ip.getHostAddress() + ":16888/icon/" + app[1] + ".png");
                a.addProperty("pkgName", app[1]);
                list.add(a);
            }
            r.add("data", list);
        } else if (path.equals("/getEnvInfo")) {
            JsonObject d = new JsonObject();
            d.addProperty("deviceUid", id.getProperty("deviceUid"));
            d.addProperty("shareCode", id.getProperty("shareCode"));
            r.add("data", d);
        } else if (path.equals("/start")) {
            String app = null;
            for (String[] a : APPS) if (a[1].equals(query)) app = a[0];
            if (app == null) {
                r.addProperty("code", 1);
                r.addProperty("msg", "Not installed: " + query);
            } else {
                // Only the answer changes and no app is launched. A client sees code 0 for the
                // four packages in APPS and code 1 for any other query.
                r.addProperty("msg", app + " started");
            }
            log("start " + query + ": " + r.get("msg").getAsString());
        } else if (path.startsWith("/icon/")) {
            // Every icon URL gets the same blank 96x96 PNG, all black from a new TYPE_INT_RGB
            // image, so the app list never shows the apps' own icons.
            BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(img, "png", png);
            send(ex, 200, "image/png", png.toByteArray());
            return;
        } else {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, "application/json; charset=utf-8", r.toString().getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    /** One phone on the LAN port: login, the media list, then the files block by block into tvbox.home/received. */
    static class Lan extends SimpleChannelInboundHandler<ByteBuf> {
        String phone;

        @Override
        protected void channelRead0(ChannelHandlerContext ctx, ByteBuf in) throws Exception {
            int seq = in.readInt();
            int cmd = in.readInt();
            byte[] payload = new byte[in.readInt()];
            in.readBytes(payload);
            byte[] answer;
            if (cmd == 110009) {
                ProtoBody.DirectConnect login = ProtoBody.DirectConnect.parseFrom(payload);
                phone = login.getToken().isEmpty() ? null : login.getToken();
                log("LAN login " + login.getClient() + " user " + login.getToken() + " from " + ctx.channel().remoteAddress());
                answer = ProtoHeader.IotResponse.newBuilder().setErrorCode(phone == null ? 401 : 1).build().toByteArray();
            } else if (cmd == 110028) {
                ProtoBody.DirectMessageWrapper list = ProtoBody.DirectMessageWrapper.parseFrom(payload);
                JsonElement media = JsonParser.parseString(list.getMsg().toStringUtf8());
                StringBuilder names = new StringBuilder();
                for (JsonElement m : media.getAsJsonArray()) names.append(' ').append(m.getAsJsonObject().get("filename"));
                log("LAN media list from user " + phone + ": " + media.getAsJsonArray().size() + " files:" + names);
                answer = list.toBuilder().setErrorCode(phone == null ? 401 : 1)
                        .setMsg(ByteString.copyFromUtf8(media.getAsJsonArray().size() + " files announced")).build().toByteArray();
            } else if (cmd == 110027) {
                ProtoBody.DirectUploadFile block = ProtoBody.DirectUploadFile.parseFrom(payload);
                File file = new File(new File(home, "received"), new File(block.getName()).getName());
                if (phone != null) {
                    // A block is written at its offset only after a login with a non-empty token,
                    // and any such token is accepted. Without one, the block is dropped but still
                    // answered, with error code 401.
                    try (RandomAccessFile f = new RandomAccessFile(file, "rw")) {
                        f.seek(block.getStart());
                        f.write(block.getDatas().toByteArray());
                    }
                }
                int end = block.getStart() + block.getDatas().size();
                log("LAN file block " + block.getName() + " " + block.getStart() + ".." + end + " of " + block.getSize()
                        + (end >= block.getSize() ? ", complete: " + file + " (" + file.length() + " bytes)" : ""));
                answer = block.toBuilder().clearDatas().setErrorCode(phone == null ? 401 : 1).build().toByteArray();
            } else {
                log("LAN ignores cmd " + cmd);
                return;
            }
            ByteBuf out = Unpooled.buffer(12 + answer.length);
            out.writeInt(seq).writeInt(cmd).writeInt(answer.length).writeBytes(answer);
            ctx.writeAndFlush(out);
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
            log("LAN connection error: " + cause);
            ctx.close();
        }
    }
}
