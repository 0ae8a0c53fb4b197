#!/usr/bin/env bash
# Prepares MariaDB (installs it when missing, starts it, creates the database and user, loads
# src/main/resources/schema.sql), then builds and runs the tests under a virtual display.
set -euo pipefail
cd "$(dirname "$0")"
SUDO=""
[ "$(id -u)" = 0 ] || SUDO=sudo
if ! command -v mariadbd >/dev/null || ! command -v xvfb-run >/dev/null; then
	$SUDO apt-get update -qq
	DEBIAN_FRONTEND=noninteractive $SUDO apt-get install -y -qq mariadb-server xvfb xauth >/dev/null
fi
if ! $SUDO mariadb-admin ping >/dev/null 2>&1; then
	$SUDO service mariadb start >/dev/null 2>&1 || ($SUDO mysqld_safe >/dev/null 2>&1 &)
	for i in $(seq 30); do $SUDO mariadb-admin ping >/dev/null 2>&1 && break; sleep 1; done
fi
$SUDO mariadb -e "create database if not exists truck character set utf8mb4;
	create user if not exists 'truck'@'localhost' identified by 'truck';
	grant all on truck.* to 'truck'@'localhost';"
mariadb -u truck -ptruck truck < src/main/resources/schema.sql
xvfb-run -a -s "-screen 0 1400x900x24" mvn -B -q test
