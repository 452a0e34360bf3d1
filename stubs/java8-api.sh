#!/bin/sh
# Stand-in for a Java 8 runtime's class library, which Scala 2.7 reads from sun.boot.class.path
# and Java 9 and later don't have: writes the Java 8 API signatures that JDK_HOME/lib/ct.sym
# holds for javac --release 8 into JAR, as class files.
# Usage: java8-api.sh JDK_HOME JAR
set -e
tmp=$(mktemp -d)
trap 'rm -rf "$tmp"' EXIT
unzip -q "$1/lib/ct.sym" -d "$tmp/sym"
mkdir "$tmp/api"
for module in "$tmp"/sym/*8*/*/; do
	cp -R "$module". "$tmp/api"
done
find "$tmp/api" -name '*.sig' | while read -r sig; do
	mv "$sig" "${sig%.sig}.class"
done
"$1/bin/jar" cf "$2" -C "$tmp/api" .
