-- The tables of the league's stats database that app.players.PlayerQueries reads, with the
-- columns its SQL names. Every table but equipos and act is keyed by the player's id.
DROP TABLE IF EXISTS datosjugadores, asesor, puntosjornada, lesiones, mercado, estado, estadisticas, equipos, act;

-- equipo 0: a player without a team.
CREATE TABLE datosjugadores (id INT PRIMARY KEY, nombre VARCHAR(100) NOT NULL, posicion INT NOT NULL,
  equipo INT NOT NULL, valor INT NOT NULL);
CREATE TABLE asesor (id INT PRIMARY KEY, nota DOUBLE NOT NULL);
-- jornada: the round of the player's last points, 0 when he has not played.
CREATE TABLE puntosjornada (id INT PRIMARY KEY, puntos INT NOT NULL, jornada INT NOT NULL,
  equipo_jugo BOOLEAN NOT NULL);
-- baja: ok, molestias, lesion, no_convocado, acumulacion, doble_tarjeta or roja_directa.
CREATE TABLE lesiones (id INT PRIMARY KEY, baja VARCHAR(20) NOT NULL);
CREATE TABLE mercado (id INT PRIMARY KEY, ccp DOUBLE NOT NULL);
-- estado: 1 not called up to 5 a star of his team.
CREATE TABLE estado (id INT PRIMARY KEY, estado INT NOT NULL);
CREATE TABLE estadisticas (id INT PRIMARY KEY, puntosc INT NOT NULL, puntosf INT NOT NULL,
  puntos1 INT NOT NULL, puntos2 INT NOT NULL);
-- A team's next match: at home or not, the chance to win it, the rival and the team's round.
CREATE TABLE equipos (id INT PRIMARY KEY, juegacasa BOOLEAN NOT NULL, pganar DOUBLE NOT NULL,
  rival INT NOT NULL, jornada INT NOT NULL);
-- When the names, the squads and the stats were last updated, in that order.
CREATE TABLE act (id INT PRIMARY KEY, fecha DATETIME NOT NULL);
