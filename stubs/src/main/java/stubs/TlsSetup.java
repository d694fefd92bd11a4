// Stand-in for the outside servers' TLS identities and for public DNS: reads stubs/hosts (the JVM hosts
// file given with -Djdk.net.hosts.file, which maps every host the app and its clients call to
// 127.0.0.1), makes one key pair and certificate whose SANs name every one of those hosts (with the
// JDK's keytool, cached under target/stubs-tls), and makes this JVM trust that certificate.
package stubs;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class TlsSetup {
    static final char[] PASSWORD = "stubs-pass".toCharArray();
    private static final String ALIAS = "stubs";

    private TlsSetup() {
    }

    /** Every host name listed in the hosts file, in file order. */
    public static List<String> hostNames(Path hostsFile) throws IOException {
        Set<String> names = new LinkedHashSet<>();
        for (String line : Files.readAllLines(hostsFile, StandardCharsets.UTF_8)) {
            int hash = line.indexOf('#');
            if (hash >= 0) line = line.substring(0, hash);
            String[] fields = line.trim().split("\\s+");
            for (int i = 1; i < fields.length; i++) names.add(fields[i].toLowerCase());
        }
        return new ArrayList<>(names);
    }

    /**
     * Makes (or reuses) the server key store for the hosts in hostsFile, installs a trust store that
     * holds the JDK's own roots plus the stub certificate, and returns the server's SSLContext.
     */
    public static SSLContext setUp(Path hostsFile) throws Exception {
        String configured = System.getProperty("jdk.net.hosts.file");
        if (configured == null) {
            System.err.println("[stubs] -Djdk.net.hosts.file is not set: the app's host names will not reach the stubs");
        } else if (!Paths.get(configured).toAbsolutePath().normalize().equals(hostsFile.toAbsolutePath().normalize())) {
            System.err.println("[stubs] jdk.net.hosts.file is " + configured + ", not " + hostsFile);
        }
        List<String> hosts = hostNames(hostsFile);
        Path dir = Files.isDirectory(Paths.get("target")) ? Paths.get("target", "stubs-tls")
                : Paths.get(System.getProperty("java.io.tmpdir"), "stubs-tls");
        Files.createDirectories(dir);
        Path keyStoreFile = keyStore(dir, hosts);

        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keyStoreFile)) {
            keys.load(in, PASSWORD);
        }
        Certificate certificate = keys.getCertificate(ALIAS);

        // The trust store: the JDK's roots plus the stub certificate.
        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        Path cacerts = Paths.get(System.getProperty("java.home"), "lib", "security", "cacerts");
        if (Files.exists(cacerts)) {
            KeyStore jdk = KeyStore.getInstance(KeyStore.getDefaultType());
            try (InputStream in = Files.newInputStream(cacerts)) {
                jdk.load(in, null);
            }
            for (Enumeration<String> e = jdk.aliases(); e.hasMoreElements(); ) {
                String alias = e.nextElement();
                if (jdk.isCertificateEntry(alias)) trust.setCertificateEntry(alias, jdk.getCertificate(alias));
            }
        }
        trust.setCertificateEntry(ALIAS, certificate);
        Path trustFile = dir.resolve("truststore-" + ProcessHandle.current().pid() + ".p12");
        try (OutputStream out = Files.newOutputStream(trustFile)) {
            trust.store(out, PASSWORD);
        }
        trustFile.toFile().deleteOnExit();
        // Read by every TrustManagerFactory.init(null): OkHttp's platform trust manager and Conscrypt's.
        System.setProperty("javax.net.ssl.trustStore", trustFile.toAbsolutePath().toString());
        System.setProperty("javax.net.ssl.trustStorePassword", new String(PASSWORD));
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");

        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(trust);
        SSLContext client = SSLContext.getInstance("TLS");
        client.init(null, tmf.getTrustManagers(), null);
        // For clients that use the JVM default context (HttpsURLConnection: Firebase, Ably's defaults).
        SSLContext.setDefault(client);
        HttpsURLConnection.setDefaultSSLSocketFactory(client.getSocketFactory());

        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, PASSWORD);
        SSLContext server = SSLContext.getInstance("TLS");
        server.init(kmf.getKeyManagers(), null, null);
        return server;
    }

    /** The key store for exactly these hosts; keytool makes a new one when the host list changed. */
    private static Path keyStore(Path dir, List<String> hosts) throws IOException, InterruptedException {
        String sans = "SAN=" + String.join(",", hosts.stream().map(h -> "dns:" + h).toArray(String[]::new));
        Path file = dir.resolve("server.p12");
        Path sansFile = dir.resolve("server.sans");
        if (Files.exists(file) && Files.exists(sansFile) && Files.readString(sansFile).equals(sans)) return file;

        Path tmp = dir.resolve("server-" + ProcessHandle.current().pid() + ".p12");
        Files.deleteIfExists(tmp);
        String keytool = Paths.get(System.getProperty("java.home"), "bin", "keytool").toString();
        Process process = new ProcessBuilder(keytool, "-genkeypair", "-alias", ALIAS, "-keyalg", "RSA", "-keysize", "2048",
                "-validity", "3650", "-dname", "CN=stubs", "-ext", sans, "-storetype", "PKCS12",
                "-keystore", tmp.toString(), "-storepass", new String(PASSWORD), "-keypass", new String(PASSWORD))
                .redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (process.waitFor() != 0) throw new IOException("keytool failed: " + output);
        Files.move(tmp, file, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        Files.writeString(sansFile, sans);
        return file;
    }
}
