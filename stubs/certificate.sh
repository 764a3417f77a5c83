#!/bin/sh
# Makes the stand-in server's certificate for the dispatch hosts (stubs/hosts maps them to this
# machine) and a trust store holding it, once, under the folder given ($1).
set -e
out=${1:-target}
[ -f "$out/stand-in-trust.p12" ] && exit 0
mkdir -p "$out"
keytool -genkeypair -keystore "$out/stand-in-tls.p12" -storetype PKCS12 -storepass stand-in -keypass stand-in \
  -alias server -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=central.dispatch-service.example" \
  -ext "SAN=dns:central.dispatch-service.example,dns:regional.dispatch-service.example,ip:127.0.0.1" >/dev/null 2>&1
keytool -exportcert -keystore "$out/stand-in-tls.p12" -storepass stand-in -alias server -file "$out/stand-in.cer" >/dev/null 2>&1
keytool -importcert -noprompt -keystore "$out/stand-in-trust.p12" -storetype PKCS12 -storepass stand-in \
  -alias server -file "$out/stand-in.cer" >/dev/null 2>&1
