/*
 * Copies rule and quality-profile data from the source tables reached through the mysql DAO
 * classes into the local tables reached through the h2 DAO classes, one table at a time. Each
 * private sync method truncates its H2 table, reads the source rows, copies each row field by
 * field (id included) into a new H2 entity, persists it and logs the row counts. The public
 * syncCustomProfiles overloads run the eight table syncs in one fixed order and, in finally, close
 * the object returned by SessionFactoryHelper.getInstance() and then call
 * SessionFactoryHelper.destory().
 */
package com.cognizant.gto.ccap.localanalysis.dbsync;

import com.cognizant.gto.ccap.localanalysis.dbsync.h2.ActiveRuleChanges;
import com.cognizant.gto.ccap.localanalysis.dbsync.h2.ActiveRuleChangesHome;
import com.cognizant.gto.ccap.localanalysis.dbsync.h2.ActiveRuleParameters;
import com.cognizant.gto.ccap.localanalysis.dbsync.h2.ActiveRuleParametersHome;
import com.cognizant.gto.ccap.localanalysis.dbsync.h2.ActiveRules;
import com.cognizant.gto.ccap.localanalysis.dbsync.h2.ActiveRulesHome;
import com.cognizant.gto.ccap.localanalysis.dbsync.h2.Characteristics;
import com.cognizant.gto.ccap.localanalysis.dbsync.h2.CharacteristicsHome;
import com.cognizant.gto.ccap.localanalysis.dbsync.h2.PermissionTemplates;
import com.cognizant.gto.ccap.localanalysis.dbsync.h2.PermissionTemplatesHome;
import com.cognizant.gto.ccap.localanalysis.dbsync.h2.Rules;
import com.cognizant.gto.ccap.localanalysis.dbsync.h2.RulesHome;
import com.cognizant.gto.ccap.localanalysis.dbsync.h2.RulesParameters;
import com.cognizant.gto.ccap.localanalysis.dbsync.h2.RulesParametersHome;
import com.cognizant.gto.ccap.localanalysis.dbsync.h2.RulesProfiles;
import com.cognizant.gto.ccap.localanalysis.dbsync.h2.RulesProfilesHome;
import com.cognizant.gto.ccap.localanalysis.util.CCAPLogger;

import java.util.Date;
import java.util.List;

/**
 * Holds no connection state of its own; each sync method creates its own DAO objects, and session
 * setup and teardown go through SessionFactoryHelper.
 */
public class RemoteDBConnection {
	
	private CCAPLogger logger= CCAPLogger.getLogger(RemoteDBConnection.class);
    
	public RemoteDBConnection() {
		
	}
	
	
	
	/**
	 * Uses whatever SessionFactoryHelper instance already exists. An exception in any table step
	 * skips the later steps, leaving earlier tables already refilled and the failing table
	 * possibly truncated but only partly filled. The error is logged with its message only and is
	 * not rethrown, so the caller cannot tell that the sync failed.
	 */
	public void syncCustomProfiles(){
		try {
			syncRules();
			syncRulesProfile();
			syncActiveRuleParameter();
			syncActiveRules();
			syncActiveRuleChanges();
			syncRuleParameter();
			syncCharacteristics();
			syncPermissionTemplates();
		} catch (Exception e) {
			logger.error("Error in syncCustomProfiles()" + e.getMessage());
		}finally {
			// Cleanup has its own try so that a failure while closing is logged instead of
			// escaping from this method.
			try {
				SessionFactoryHelper.getInstance().close();
				SessionFactoryHelper.destory();
			} catch (Exception e) {
				logger.error("Error in syncCustomProfiles()-finally-close"
						+ e.getMessage());
			}
		}
		
	}
	
	/**
	 * Builds a fresh SessionFactoryHelper instance from the given URLs before syncing, and reports
	 * failure by rethrowing instead of only logging.
	 */
	public void syncCustomProfiles(String ccapurl,String dburl) throws Exception{
		// The URLs are passed as dburl, then ccapurl, which is the reverse of this method's
		// parameter order.
		SessionFactoryHelper.createNewInstance(dburl,ccapurl);
		try {
			syncRules();
			syncRulesProfile();
			syncActiveRuleParameter();
			syncActiveRules();
			syncActiveRuleChanges();
			syncRuleParameter();
			syncCharacteristics();
			syncPermissionTemplates();
		} catch (Exception e) {
			logger.error("Error in syncCustomProfiles()" + e.getMessage());
			// Rethrown after logging; the finally block still runs first, so the session factory
			// is closed even when the sync fails.
			throw e;
		}finally {
			// Any exception from close or destory is caught here, so it cannot replace the
			// exception rethrown above.
			try {
				SessionFactoryHelper.getInstance().close();
				SessionFactoryHelper.destory();
			} catch (Exception e) {
				logger.error("Error in syncCustomProfiles()-finally-close"
						+ e.getMessage());
			}
		}
		
	}
	
	/**
	 * Replaces every H2 rule with the source rules. It truncates first, so a rule removed at the
	 * source does not stay behind in H2.
	 */
	private void syncRules() {
		RulesHome rulesH2DAO = new RulesHome();
		rulesH2DAO.truncate();
		
		// This lookup only feeds a debug message: after a successful truncate, id 1 is expected to
		// be gone, so null is logged as confirmation.
		Rules rulesH2 = rulesH2DAO.findById( 1); 
		if(rulesH2 == null ){
			logger.debug("trucated Rules!!");
		}

		com.cognizant.gto.ccap.localanalysis.dbsync.mysql.RulesHome rulesMySQLDAO = new com.cognizant.gto.ccap.localanalysis.dbsync.mysql.RulesHome();
		com.cognizant.gto.ccap.localanalysis.dbsync.mysql.Rules example = new com.cognizant.gto.ccap.localanalysis.dbsync.mysql.Rules();
		// The source rows are fetched with an example object that has no fields set.
		List<com.cognizant.gto.ccap.localanalysis.dbsync.mysql.Rules> listR=rulesMySQLDAO.findByExample(example );
		// The null check guards only the log line; the loop below still iterates listR.
		if (listR != null) {
			logger.debug("MySQl Rules Count :" + listR.size());
		}

		for(com.cognizant.gto.ccap.localanalysis.dbsync.mysql.Rules r: listR){

			Rules h2Rules = new Rules();
			h2Rules.setCardinality(r.getCardinality());
			h2Rules.setDescription(r.getDescription());
			h2Rules.setEnabled(r.getEnabled());
			// The source id is kept instead of letting H2 assign one. Tables copied later refer to
			// rules by id (ruleId in active rules, parameters and characteristics), so those
			// references keep resolving to the same rule.
			h2Rules.setId(r.getId());
			h2Rules.setName(r.getName());
			h2Rules.setParentId(r.getParentId());
			h2Rules.setPluginConfigKey(r.getPluginConfigKey());
			h2Rules.setPluginName(r.getPluginName());
			h2Rules.setPluginRuleKey(r.getPluginRuleKey());
			h2Rules.setPriority(r.getPriority());
			h2Rules.setStatus(r.getStatus());
			h2Rules.setLanguage(r.getLanguage());
			h2Rules.setcreatedAt(r.getcreatedAt());
			h2Rules.setupdatedAt(r.getupdatedAt());
			rulesH2DAO.persist(h2Rules);

		}

		// Reads the H2 table back only to log how many rows were written.
		Rules h2RulesObj = new Rules();
		List<Rules> list = rulesH2DAO.findByExample(h2RulesObj);
		if (list != null) {
			logger.debug("H2 Rules Count :" + list.size());
		}
		
	}

	/**
	 * Replaces all H2 rule profiles with the source profiles, keeping each profile id so that the
	 * profileId values in active rules and active rule changes still match.
	 */
	private void syncRulesProfile(){

		RulesProfilesHome rpH2DAO = new RulesProfilesHome();
		rpH2DAO.truncate();

		RulesProfiles rpH2 = rpH2DAO.findById(1); 
		if(rpH2 == null ){
			logger.debug("truncated RulesProfiles!!");
		}

		com.cognizant.gto.ccap.localanalysis.dbsync.mysql.RulesProfilesHome rpMysqlDAO = new com.cognizant.gto.ccap.localanalysis.dbsync.mysql.RulesProfilesHome();
		com.cognizant.gto.ccap.localanalysis.dbsync.mysql.RulesProfiles example= new com.cognizant.gto.ccap.localanalysis.dbsync.mysql.RulesProfiles();

		List<com.cognizant.gto.ccap.localanalysis.dbsync.mysql.RulesProfiles> listRP=rpMysqlDAO.findByExample(example );
		if (listRP != null) {
			logger.debug("MySQL RulesProfile Count :" + listRP.size());
		}

		for(com.cognizant.gto.ccap.localanalysis.dbsync.mysql.RulesProfiles rp: listRP){

			RulesProfiles rpH2Obj = new RulesProfiles();
			rpH2Obj.setLanguage(rp.getLanguage());
			rpH2Obj.setName(rp.getName());
			rpH2Obj.setParentName(rp.getParentName());
			rpH2Obj.setUsedProfile(rp.getUsedProfile());
			rpH2Obj.setVersion(rp.getVersion());
			rpH2Obj.setId(rp.getId());

			rpH2DAO.persist(rpH2Obj);

		}

		// This count is read through rpMysqlDAO, the source DAO, even though the message is
		// labelled H2.
		List<com.cognizant.gto.ccap.localanalysis.dbsync.mysql.RulesProfiles> rpH2List = rpMysqlDAO.findByExample(new com.cognizant.gto.ccap.localanalysis.dbsync.mysql.RulesProfiles());
		if (rpH2List != null) {
			logger.debug("H2 RulesProfile Count" + rpH2List.size());
		}

	}



	/**
	 * Copies active rule parameters using findAll instead of an example query. Each row keeps its
	 * own id and the activeRuleId and rulesParameterId it refers to, so those values match the ids
	 * copied by syncActiveRules and syncRuleParameter.
	 */
	private void syncActiveRuleParameter(){
		ActiveRuleParametersHome apH2DAO = new ActiveRuleParametersHome();
		apH2DAO.truncate();

		ActiveRuleParameters apH2Obj = apH2DAO.findById(1); 
		if(apH2Obj == null ){
			logger.debug("truncated ActiveRulesParameter!!");
		}

		com.cognizant.gto.ccap.localanalysis.dbsync.mysql.ActiveRuleParametersHome apMysqlDAO =new com.cognizant.gto.ccap.localanalysis.dbsync.mysql.ActiveRuleParametersHome();
		List<com.cognizant.gto.ccap.localanalysis.dbsync.mysql.ActiveRuleParameters> activeRuleParamList=apMysqlDAO.findAll();
		if(activeRuleParamList!= null){
			logger.debug("MySQL ActiveRuleParameter Count : "+ activeRuleParamList.size());
		}

		for(com.cognizant.gto.ccap.localanalysis.dbsync.mysql.ActiveRuleParameters mysqlParameter: activeRuleParamList){
			ActiveRuleParameters h2 = new ActiveRuleParameters(); 

			h2.setActiveRuleId(mysqlParameter.getActiveRuleId());
			h2.setRulesParameterId(mysqlParameter.getRulesParameterId());
			h2.setRulesParameterKey(mysqlParameter.getRulesParameterKey());
			h2.setValue(mysqlParameter.getValue());
			h2.setId(mysqlParameter.getId());

			apH2DAO.persist(h2);
		}
		List<ActiveRuleParameters> activeRuleParamListh2=apH2DAO.findAll();
		if(activeRuleParamListh2!= null){
			logger.debug("H2 ActiveRuleParameter Count :" +activeRuleParamListh2.size());
		}
	}

	/**
	 * Copies active rules, meaning which rule is active in which profile and at what failure level
	 * and inheritance. The ruleId and profileId copied here refer to the ids written by syncRules
	 * and syncRulesProfile.
	 */
	private void syncActiveRules() {

		ActiveRulesHome arpH2DAO = new ActiveRulesHome();
		arpH2DAO.truncate();

		ActiveRules arpH2Obj = arpH2DAO.findById(1);
		if (arpH2Obj == null) {
			logger.debug("Trucated ActiveRules!!");
		}

		com.cognizant.gto.ccap.localanalysis.dbsync.mysql.ActiveRulesHome arpmysqlDAO = new com.cognizant.gto.ccap.localanalysis.dbsync.mysql.ActiveRulesHome();
		List<com.cognizant.gto.ccap.localanalysis.dbsync.mysql.ActiveRules> arplist = arpmysqlDAO.findAll();
		if (arplist != null) {
			logger.debug("MySQL ActiveRules Count: " + arplist.size());
		}
		for (com.cognizant.gto.ccap.localanalysis.dbsync.mysql.ActiveRules ar : arplist) {
			ActiveRules h2 = new ActiveRules();
			h2.setFailureLevel(ar.getFailureLevel());
			h2.setInheritance(ar.getInheritance());
			h2.setProfileId(ar.getProfileId());
			h2.setRuleId(ar.getRuleId());
			h2.setId(ar.getId());

			arpH2DAO.persist(h2);
		}

		List<ActiveRules> arplisth2 = arpH2DAO.findAll();
		if (arplisth2 != null) {
			logger.debug("H2 ActiveRules Count :" + arplisth2.size());
		}

	}

	/**
	 * Copies the history of active rule changes. It is the only table step that changes a value
	 * while copying: a missing change date is replaced with the current time.
	 */
	private void syncActiveRuleChanges(){
		ActiveRuleChangesHome arcH2DAO = new ActiveRuleChangesHome();
		arcH2DAO.truncate();
		ActiveRuleChanges arcH2Obj = arcH2DAO.findById(1);
		if (arcH2Obj == null) {
			logger.debug("truncated Active Rule Changes Table!!");
		}

		com.cognizant.gto.ccap.localanalysis.dbsync.mysql.ActiveRuleChangesHome arcMySQlDAO = new com.cognizant.gto.ccap.localanalysis.dbsync.mysql.ActiveRuleChangesHome();
		List<com.cognizant.gto.ccap.localanalysis.dbsync.mysql.ActiveRuleChanges> listMYSqlActiveRuleChanges = arcMySQlDAO
				.findAll();
		if (listMYSqlActiveRuleChanges != null) {
			logger.debug("Mysql ActiveRuleChange Count : "+ listMYSqlActiveRuleChanges.size());
		}
		for (com.cognizant.gto.ccap.localanalysis.dbsync.mysql.ActiveRuleChanges mysqlChange : listMYSqlActiveRuleChanges) {

			ActiveRuleChanges h2 = new ActiveRuleChanges();

			// For example, a source row with a null change date is stored in H2 with the date and
			// time at which this sync ran, so H2 never receives a null change date from this
			// method.
			if (mysqlChange.getChangeDate() != null) {
				h2.setChangeDate(mysqlChange.getChangeDate());
			} else {
				h2.setChangeDate(new Date());
			}
			h2.setEnabled(mysqlChange.getEnabled());
			h2.setId(mysqlChange.getId());
			h2.setNewSeverity(mysqlChange.getNewSeverity());
			h2.setOldSeverity(mysqlChange.getOldSeverity());
			h2.setProfileId(mysqlChange.getProfileId());
			h2.setProfileVersion(mysqlChange.getProfileVersion());
			h2.setRuleId(mysqlChange.getRuleId());
			h2.setUserName(mysqlChange.getUserName());

			arcH2DAO.persist(h2);

		}
		List<ActiveRuleChanges> listH2ActiveRuleChanged = arcH2DAO.findAll();
		if (listH2ActiveRuleChanged != null) {
			logger.debug("H2 ActiveRuleChange Count :" + listH2ActiveRuleChanged.size());
		}

	}

	/**
	 * Copies rule parameter definitions (name, type, default value, description), keeping each id
	 * and ruleId so that rulesParameterId in the active rule parameters copied earlier still
	 * points to the matching definition.
	 */
	private void syncRuleParameter(){

		RulesParametersHome rpH2DAO = new RulesParametersHome();
		rpH2DAO.truncate();

		RulesParameters rparameter = rpH2DAO.findById(1);
		if (rparameter == null) {
			logger.debug("Trucated RulesParameter table!!");
		}

		com.cognizant.gto.ccap.localanalysis.dbsync.mysql.RulesParametersHome rpMysqlDAO = new com.cognizant.gto.ccap.localanalysis.dbsync.mysql.RulesParametersHome();
		List<com.cognizant.gto.ccap.localanalysis.dbsync.mysql.RulesParameters> listMysqlRP = rpMysqlDAO.findAll();
		if (listMysqlRP != null) {
			logger.debug("Mysql RulesParameter Count :" + listMysqlRP.size());
		}

		for (com.cognizant.gto.ccap.localanalysis.dbsync.mysql.RulesParameters r : listMysqlRP) {

			RulesParameters h2 = new RulesParameters();
			h2.setDefaultValue(r.getDefaultValue());
			h2.setDescription(r.getDescription());
			h2.setName(r.getName());
			h2.setParamType(r.getParamType());
			h2.setRuleId(r.getRuleId());
			h2.setId(r.getId());

			rpH2DAO.persist(h2);

		}

		List<RulesParameters> listRP = rpH2DAO.findAll();
		if (listRP != null) {
			logger.debug("H2 RuleParameter Count: " + listRP.size());
		}

	}

	/**
	 * Copies characteristics row by row, including parentId, rootId and ruleId, so the parent and
	 * root links between rows and the links to rules are kept by id.
	 */
	private void syncCharacteristics(){
		CharacteristicsHome charH2DAO = new CharacteristicsHome();
		charH2DAO.truncate();

		Characteristics charH2Obj = charH2DAO.findById( 1); 
		if(charH2Obj == null ){
			logger.debug("Trucated Charateristics table!!");
		}

		com.cognizant.gto.ccap.localanalysis.dbsync.mysql.CharacteristicsHome charMysqlDAO = new com.cognizant.gto.ccap.localanalysis.dbsync.mysql.CharacteristicsHome();
		List<com.cognizant.gto.ccap.localanalysis.dbsync.mysql.Characteristics> charMysqlList = charMysqlDAO.findAll();
		if(charMysqlList != null){
			logger.debug("Mysql Characteristic Count :" +charMysqlList.size());
		}

		for(com.cognizant.gto.ccap.localanalysis.dbsync.mysql.Characteristics mysql :charMysqlList){

			Characteristics h2 = new Characteristics();
			h2.setCharacteristicOrder(mysql.getCharacteristicOrder());
			h2.setCreatedAt(mysql.getCreatedAt());
			h2.setEnabled(mysql.getEnabled());
			h2.setFactorUnit(mysql.getFactorUnit());
			h2.setFactorValue(mysql.getFactorValue());
			h2.setFunctionKey(mysql.getFunctionKey());
			h2.setId(mysql.getId());
			// The kee field is copied under the name it already has in both entity classes.
			h2.setKee(mysql.getKee());
			h2.setName(mysql.getName());
			h2.setOffsetUnit(mysql.getOffsetUnit());
			h2.setOffsetValue(mysql.getOffsetValue());
			h2.setParentId(mysql.getParentId());
			h2.setRootId(mysql.getRootId());
			h2.setRuleId(mysql.getRuleId());
			h2.setUpdatedAt(mysql.getUpdatedAt());

			charH2DAO.persist(h2);
		}

		List<Characteristics> listCharacteristics = charH2DAO.findAll();
		if (listCharacteristics != null) {
			logger.debug("H2 Characteristic Count: " + listCharacteristics.size());
		}

	}

	/**
	 * Runs last and copies permission templates with their ids, key, key pattern, description and
	 * timestamps. Like the other steps, it truncates the H2 table before reading the source.
	 */
	private void syncPermissionTemplates(){
		PermissionTemplatesHome ptH2DAO = new PermissionTemplatesHome();
		ptH2DAO.truncate();

		PermissionTemplates ptH2Obj = ptH2DAO.findById(1); 
		if(ptH2Obj == null ){
			logger.debug("Trucated PermissionTemplates table!!");
		}

		com.cognizant.gto.ccap.localanalysis.dbsync.mysql.PermissionTemplatesHome ptMysqlDAO = new com.cognizant.gto.ccap.localanalysis.dbsync.mysql.PermissionTemplatesHome();
		List<com.cognizant.gto.ccap.localanalysis.dbsync.mysql.PermissionTemplates> ptmysqlList = ptMysqlDAO.findAll();
		if(ptmysqlList != null){
			logger.debug("Mysql PermissionTemplates Count :" +ptmysqlList.size());
		}

		for(com.cognizant.gto.ccap.localanalysis.dbsync.mysql.PermissionTemplates mysql: ptmysqlList){
			PermissionTemplates h2 = new PermissionTemplates();

			h2.setId(mysql.getId());
			h2.setCreatedAt(mysql.getCreatedAt());
			h2.setDescription(mysql.getDescription());
			h2.setKee(mysql.getKee());
			h2.setKeyPattern(mysql.getKeyPattern());
			h2.setName(mysql.getName());
			h2.setUpdatedAt(mysql.getUpdatedAt());

			ptH2DAO.persist(h2);
		}

		// Reads the H2 table back only to log its row count after the copy.
		List<PermissionTemplates> ptlistH2 = ptH2DAO.findAll();
		if (ptlistH2 != null) {
			logger.debug("H2 PermissionTemplates Count: " + ptlistH2.size());
		}

	}

}
