#!/usr/bin/env bash
# Makes sure MariaDB runs on this machine (installs and starts it where needed), then creates the
# league database and the app's user, and loads the schema and the sample data.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)

if [ ! -x /usr/sbin/mariadbd ]; then
  apt-get update
  DEBIAN_FRONTEND=noninteractive apt-get install -y mariadb-server
fi
if ! mysqladmin -uroot ping >/dev/null 2>&1; then
  start-stop-daemon --start --oknodo --background --exec /usr/sbin/mariadbd
  for _ in $(seq 60); do mysqladmin -uroot ping >/dev/null 2>&1 && break; sleep 1; done
fi

mysql -uroot <<'SQL'
CREATE DATABASE IF NOT EXISTS oncecomunio DEFAULT CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'oncecomunio'@'localhost' IDENTIFIED BY 'oncecomunio';
CREATE USER IF NOT EXISTS 'oncecomunio'@'127.0.0.1' IDENTIFIED BY 'oncecomunio';
GRANT ALL PRIVILEGES ON oncecomunio.* TO 'oncecomunio'@'localhost';
GRANT ALL PRIVILEGES ON oncecomunio.* TO 'oncecomunio'@'127.0.0.1';
SQL
mysql -uroot --default-character-set=utf8mb4 oncecomunio < "$base/src/main/sql/schema.sql"
mysql -uroot --default-character-set=utf8mb4 oncecomunio < "$base/src/main/sql/sample-data.sql"
