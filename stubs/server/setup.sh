#!/bin/bash
# Stands in for the tracker server's DNS names and TLS certificate: makes DIR/hosts, DIR/server.p12 (for
# TrackerServer.java) and DIR/truststore.p12 (for the app's JVM), each only when missing. Usage: setup.sh [DIR]
set -e
D=${1:-target/stub}
mkdir -p "$D"
[ -f "$D/hosts" ] || printf '127.0.0.1 tracker.example\n127.0.0.1 server.example\n' > "$D/hosts"
if [ ! -f "$D/server.p12" ]; then
    rm -f "$D/truststore.p12"
    keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname CN=tracker.example \
        -ext SAN=dns:tracker.example,dns:server.example -storetype PKCS12 -storepass changeit -keypass changeit \
        -keystore "$D/server.p12"
fi
if [ ! -f "$D/truststore.p12" ]; then
    keytool -exportcert -alias stub -rfc -storetype PKCS12 -storepass changeit -keystore "$D/server.p12" -file "$D/stub.crt"
    keytool -importcert -noprompt -alias stub -file "$D/stub.crt" -storetype PKCS12 -storepass changeit -keystore "$D/truststore.p12"
    rm -f "$D/stub.crt"
fi
