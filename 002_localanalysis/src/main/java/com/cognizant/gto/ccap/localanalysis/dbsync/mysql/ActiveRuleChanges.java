package com.cognizant.gto.ccap.localanalysis.dbsync.mysql;

/**
 * ActiveRuleChanges row of the MySQL database: the same properties as the H2 entity, mapped in
 * mysql.hibernate.cfg.xml
 */
public class ActiveRuleChanges extends com.cognizant.gto.ccap.localanalysis.dbsync.h2.ActiveRuleChanges {
}
