#!/usr/bin/env bash
# The TV box stand-in's network (run as root): namespace aumibox joined to this host by a veth pair,
# host side aumi0, box side aumi1. SSDP multicast goes over the pair only, so it stays between the app
# (jupnp confined to aumi0 by -Dorg.jupnp.network.useInterfaces=aumi0) and the box, on this machine.
#   stubs/tvbox/netns.sh [up|down]     (up is idempotent; down removes the namespace and the pair)
# These are the only addresses the stubs use besides loopback; the box learns its own from aumi1.
set -euo pipefail
NS=aumibox HOST_IF=aumi0 BOX_IF=aumi1 HOST_IP=10.77.7.1 BOX_IP=10.77.7.2 PREFIX=24 SSDP=239.255.255.250

case "${1:-up}" in
up)
  ip netns list | grep -qw "$NS" || ip netns add "$NS"
  ip link show "$HOST_IF" >/dev/null 2>&1 || ip link add "$HOST_IF" type veth peer name "$BOX_IF" netns "$NS"
  ip addr replace "$HOST_IP/$PREFIX" dev "$HOST_IF"
  ip link set "$HOST_IF" up multicast on
  ip route replace "$SSDP/32" dev "$HOST_IF"
  ip netns exec "$NS" ip link set lo up
  ip netns exec "$NS" ip addr replace "$BOX_IP/$PREFIX" dev "$BOX_IF"
  ip netns exec "$NS" ip link set "$BOX_IF" up multicast on
  ip netns exec "$NS" ip route replace default via "$HOST_IP"
  ip netns exec "$NS" ip route replace "$SSDP/32" dev "$BOX_IF"
  echo "netns $NS up: host $HOST_IF $HOST_IP <-> box $BOX_IF $BOX_IP"
  ;;
down)
  ip link del "$HOST_IF" 2>/dev/null || true
  ip netns del "$NS" 2>/dev/null || true
  echo "netns $NS down"
  ;;
*)
  echo "usage: $0 [up|down]" >&2; exit 2 ;;
esac
