package com.cognizant.gto.ccap.localanalysis.dbsync.mysql;

/**
 * RulesProfiles row of the MySQL database: the same properties as the H2 entity, mapped in
 * mysql.hibernate.cfg.xml
 */
public class RulesProfiles extends com.cognizant.gto.ccap.localanalysis.dbsync.h2.RulesProfiles {
}
