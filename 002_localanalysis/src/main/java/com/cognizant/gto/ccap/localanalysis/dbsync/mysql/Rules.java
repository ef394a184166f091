package com.cognizant.gto.ccap.localanalysis.dbsync.mysql;

/**
 * Rules row of the MySQL database: the same properties as the H2 entity, mapped in
 * mysql.hibernate.cfg.xml
 */
public class Rules extends com.cognizant.gto.ccap.localanalysis.dbsync.h2.Rules {
}
