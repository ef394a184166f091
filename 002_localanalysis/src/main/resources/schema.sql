-- The rule profile tables, for the MySQL database and the base H2 database alike.
create table if not exists rules (id integer primary key, name varchar(200), description varchar(4000),
  plugin_rule_key varchar(200), plugin_config_key varchar(500), plugin_name varchar(255), priority integer,
  cardinality varchar(10), parent_id integer, enabled boolean, status varchar(40), language varchar(20),
  created_at datetime, updated_at datetime);
create table if not exists rules_profiles (id integer primary key, name varchar(100), version integer,
  used_profile boolean, language varchar(20), parent_name varchar(100));
create table if not exists rules_parameters (id integer primary key, rule_id integer, name varchar(128),
  description varchar(4000), param_type varchar(512), default_value varchar(4000));
create table if not exists active_rules (id integer primary key, profile_id integer, rule_id integer,
  failure_level integer, inheritance varchar(10));
create table if not exists active_rule_parameters (id integer primary key, active_rule_id integer,
  rules_parameter_id integer, rules_parameter_key varchar(128), value varchar(4000));
create table if not exists active_rule_changes (id integer primary key, user_name varchar(200), profile_id integer,
  profile_version integer, rule_id integer, change_date datetime, enabled boolean, old_severity integer,
  new_severity integer);
create table if not exists characteristics (id integer primary key, kee varchar(100), name varchar(100),
  rule_id integer, characteristic_order integer, enabled boolean, parent_id integer, root_id integer,
  function_key varchar(100), factor_value double, factor_unit varchar(100), offset_value double,
  offset_unit varchar(100), created_at datetime, updated_at datetime);
create table if not exists permission_templates (id integer primary key, name varchar(100), kee varchar(100),
  description varchar(4000), key_pattern varchar(500), created_at datetime, updated_at datetime);
