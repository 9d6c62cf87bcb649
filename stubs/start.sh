#!/usr/bin/env bash
# Starts the server stand-ins (run as root, for the TV box's network namespace):
#   stubs/cloud on this machine's loopback, stubs/tvbox inside the aumibox namespace (stubs/tvbox/netns.sh).
#   stubs/start.sh          compile if needed, set up and start both; logs, pids, keys and state in target/stubs/
#   stubs/start.sh stop     stop both (stubs/tvbox/netns.sh down removes the namespace)
#   stubs/start.sh flags    print the -D flags the app's JVM (or a test JVM) needs to reach them
set -euo pipefail
cd "$(dirname "$0")/.."
ROOT=$PWD
OUT=$ROOT/target/stubs
HOSTS="-Djdk.net.hosts.file=$ROOT/stubs/hosts"
S3=http://s3.labelcloud.example:10551
FLAGS="$HOSTS -Daws.s3.endpoint=$S3 -Djavax.net.ssl.trustStore=$OUT/trust.p12 -Djavax.net.ssl.trustStorePassword=changeit -Djavax.net.ssl.trustStoreType=PKCS12 -Dorg.jupnp.network.useInterfaces=aumi0"

stop() {
  for n in tvbox cloud; do
    if [ -f "$OUT/$n.pid" ]; then kill "$(cat "$OUT/$n.pid")" 2>/dev/null || true; rm -f "$OUT/$n.pid"; fi
  done
}

await() { # file text: wait up to 60 s for a log line
  for _ in $(seq 120); do grep -q "$2" "$1" 2>/dev/null && return 0; sleep 0.5; done
  echo "timed out waiting for '$2' in $1" >&2; tail -20 "$1" >&2; return 1
}

case "${1:-start}" in
  flags) echo "$FLAGS"; exit 0 ;;
  stop) stop; echo "stubs stopped"; exit 0 ;;
  start) ;;
  *) echo "usage: $0 [start|stop|flags]" >&2; exit 2 ;;
esac

mkdir -p "$OUT"
[ -f target/test-classes/stubs/cloud/CloudServer.class ] || mvn -q -B test-compile
[ -s "$OUT/classpath.txt" ] || mvn -q -B dependency:build-classpath -Dmdep.includeScope=runtime -Dmdep.outputFile="$OUT/classpath.txt"
CP="$ROOT/target/test-classes:$ROOT/target/classes:$(cat "$OUT/classpath.txt")"
stop
bash stubs/tvbox/netns.sh up

nohup java $HOSTS -Dcloud.home="$OUT" -Dcloud.s3.endpoint=$S3 -Dstubs.frames="$OUT/frames" -cp "$CP" stubs.cloud.CloudServer >"$OUT/cloud.log" 2>&1 &
echo $! >"$OUT/cloud.pid"
await "$OUT/cloud.log" "netty relay listening"

nohup ip netns exec aumibox java -Dorg.jupnp.network.useInterfaces=aumi1 -Dtvbox.home="$OUT/tvbox" -Dstubs.frames="$OUT/frames" \
  -cp "$CP" stubs.tvbox.TvBox >"$OUT/tvbox.log" 2>&1 &
echo $! >"$OUT/tvbox.pid"
await "$OUT/tvbox.log" "UPnP renderer"

echo "cloud: $OUT/cloud.log   tvbox: $OUT/tvbox.log (and $OUT/tvbox/tvbox.log)"
echo "app JVM flags: $FLAGS"
