package com.cognizant.gto.ccap.localanalysis.dbsync.mysql;

/**
 * ActiveRuleParameters row of the MySQL database: the same properties as the H2 entity, mapped in
 * mysql.hibernate.cfg.xml
 */
public class ActiveRuleParameters extends com.cognizant.gto.ccap.localanalysis.dbsync.h2.ActiveRuleParameters {
}
