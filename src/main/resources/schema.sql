CREATE TABLE IF NOT EXISTS universe (key text PRIMARY KEY, value text NOT NULL);
