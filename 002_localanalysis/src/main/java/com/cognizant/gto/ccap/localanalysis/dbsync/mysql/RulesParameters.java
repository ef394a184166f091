package com.cognizant.gto.ccap.localanalysis.dbsync.mysql;

/**
 * RulesParameters row of the MySQL database: the same properties as the H2 entity, mapped in
 * mysql.hibernate.cfg.xml
 */
public class RulesParameters extends com.cognizant.gto.ccap.localanalysis.dbsync.h2.RulesParameters {
}
