package com.cognizant.gto.ccap.localanalysis.dbsync.mysql;

/**
 * PermissionTemplates row of the MySQL database: the same properties as the H2 entity, mapped in
 * mysql.hibernate.cfg.xml
 */
public class PermissionTemplates extends com.cognizant.gto.ccap.localanalysis.dbsync.h2.PermissionTemplates {
}
