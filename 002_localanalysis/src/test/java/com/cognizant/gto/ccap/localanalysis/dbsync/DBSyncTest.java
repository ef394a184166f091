/*
 * Integration tests for copying the MariaDB Sonar tables into H2 databases. The class setup starts
 * an info servlet stub pointing at MariaDB, writes the stub's URL into the ccap properties file,
 * builds a base H2 database from schema.sql and fills each MariaDB table with one known row. The
 * tests run H2DBSync.main and RemoteDBConnection.syncCustomProfiles, then compare every table row
 * by row with assertSynced. They also check which sync folders prepareSyncTempDatabase fills from
 * the base database.
 */
package com.cognizant.gto.ccap.localanalysis.dbsync;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import com.cognizant.gto.ccap.localanalysis.util.ConfigReader;
import com.cognizant.gto.ccap.stubs.CcapInfoServletStub;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.h2.tools.RunScript;
import org.hibernate.stat.Statistics;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class DBSyncTest {

	// The MariaDB database and user that .ci/run creates
	private static final String MYSQL_URL = "jdbc:mysql://127.0.0.1:3306/sonar?useSSL=false&characterEncoding=UTF-8";
	private static final String MYSQL_USER = "sonar";
	private static final String MYSQL_PASSWORD = "sonar";

	/**
	 * The clearing loop in setup and assertSynced both walk this list, so a table left out is
	 * neither emptied nor compared.
	 */
	private static final String[] TABLES = { "rules", "rules_profiles", "rules_parameters", "active_rules",
			"active_rule_parameters", "active_rule_changes", "characteristics", "permission_templates" };

	private static HttpServer infoServlet;
	private static String ccapUrl;
	private static String schema;

	@BeforeClass
	public static void startInfoServletAndFillMySQL() throws Exception {
		// The port actually bound is read back from the server address on the next line, so
		// ccapUrl points at this stub.
		infoServlet = CcapInfoServletStub.start(0, MYSQL_URL, "com.mysql.jdbc.Driver", MYSQL_USER, MYSQL_PASSWORD);
		ccapUrl = "http://127.0.0.1:" + infoServlet.getAddress().getPort();
		FileUtils.deleteDirectory(new File("target/dbsync"));
		new File(ConfigReader.SOURCE_DB_PATH).mkdirs();
		FileWriter ccapProperties = new FileWriter(ConfigReader.SONAR_PROP_FILE_NAME);
		ccapProperties.write("ccap.url=" + ccapUrl + "\n");
		ccapProperties.close();
		schema = new File(DBSyncTest.class.getResource("/schema.sql").toURI()).getPath();
		// Builds the base H2 database under SOURCE_DB_PATH, which the prepareSyncTempDatabase test
		// lists as its expected copy; the false makes the first failing statement throw.
		RunScript.execute("jdbc:h2:" + ConfigReader.SOURCE_DB_PATH + "/sonar", "sonar", "sonar", schema,
				StandardCharsets.UTF_8, false);

		Timestamp time = Timestamp.valueOf("2026-03-04 05:06:07");
		Connection mysql = DriverManager.getConnection(MYSQL_URL, MYSQL_USER, MYSQL_PASSWORD);
		// MariaDB gets the same schema, so both sides have the same columns in the same order,
		// which rows compares by position.
		RunScript.execute(mysql, new InputStreamReader(DBSyncTest.class.getResourceAsStream("/schema.sql"), "UTF-8"));
		for (String table : TABLES) {
			// Clears rows left by earlier runs, so each table holds exactly the one row inserted
			// below.
			mysql.createStatement().executeUpdate("delete from " + table);
		}
		insert(mysql, "rules", 1, "Avoid empty catch", "An empty catch hides errors", "EmptyCatchBlock",
				"rulesets/EmptyCatchBlock", "pmd", 2, "SINGLE", null, true, "READY", "java", time, time);
		insert(mysql, "rules_profiles", 1, "Custom way", 3, true, "java", "Base way");
		insert(mysql, "rules_parameters", 1, 1, "allowCommented", "Allow a comment", "BOOLEAN", "false");
		insert(mysql, "active_rules", 1, 1, 1, 3, "INHERITED");
		insert(mysql, "active_rule_parameters", 1, 1, 1, "allowCommented", "true");
		// The null at position five is the change date, which the sync fills in; assertSynced
		// checks and blanks it separately.
		insert(mysql, "active_rule_changes", 1, "admin", 1, 3, 1, null, true, 2, 3);
		insert(mysql, "characteristics", 1, "RELIABILITY", "Reliability", 1, 2, true, null, null, "linear", 1.5,
				"mn", 0.5, "h", time, time);
		insert(mysql, "permission_templates", 1, "Default", "default_template", "For new projects", ".*", time, time);
		mysql.close();
	}

	@AfterClass
	public static void stopInfoServlet() {
		infoServlet.stop(0);
	}

	/**
	 * Builds one ? per value, so three values give values (?, ?, ?), and binds them by position
	 * with setObject. Values must come in column order, and at least one is needed, since the
	 * first ? is always written.
	 */
	private static void insert(Connection connection, String table, Object... values) throws Exception {
		StringBuilder sql = new StringBuilder("insert into ").append(table).append(" values (?");
		for (int i = 1; i < values.length; i++) {
			sql.append(", ?");
		}
		PreparedStatement statement = connection.prepareStatement(sql.append(")").toString());
		for (int i = 0; i < values.length; i++) {
			statement.setObject(i + 1, values[i]);
		}
		statement.executeUpdate();
		statement.close();
	}

	/**
	 * Reads a whole table sorted by id, each row as its columns in order, so two tables compare
	 * equal only with the same rows, columns and values; every listed table needs an id column.
	 */
	private static List<List<Object>> rows(Connection connection, String table) throws Exception {
		List<List<Object>> rows = new ArrayList<List<Object>>();
		ResultSet resultSet = connection.createStatement().executeQuery("select * from " + table + " order by id");
		while (resultSet.next()) {
			List<Object> row = new ArrayList<Object>();
			for (int i = 1; i <= resultSet.getMetaData().getColumnCount(); i++) {
				row.add(resultSet.getObject(i));
			}
			rows.add(row);
		}
		return rows;
	}

	/** Every MariaDB row stands in the H2 database with its id; a null change date was filled in. */
	private static void assertSynced(String h2Url) throws Exception {
		Connection mysql = DriverManager.getConnection(MYSQL_URL, MYSQL_USER, MYSQL_PASSWORD);
		Connection h2 = DriverManager.getConnection(h2Url, "sonar", "sonar");
		for (String table : TABLES) {
			List<List<Object>> expected = rows(mysql, table);
			List<List<Object>> actual = rows(h2, table);
			// List.set returns the value it replaces, so the assertion checks that H2 holds a
			// change date and also blanks it for the comparison. Only the first row is treated,
			// matching the single inserted row.
			if (table.equals("active_rule_changes")) {
				// change_date: null in MariaDB, the time of the sync in H2
				assertNotNull(actual.get(0).set(5, null));
			}
			assertEquals(table, expected, actual);
		}
		// Closes the H2 database so that its files are released for later tests that open, delete
		// or copy them.
		h2.createStatement().execute("shutdown");
		mysql.close();
	}

	@Test
	public void mainCopiesEveryTableIntoTheSyncDatabase() throws Exception {
		String syncUrl = "jdbc:h2:" + ConfigReader.SYNC_DB_PATH + "//sonar";
		FileUtils.deleteDirectory(new File(ConfigReader.SYNC_DB_PATH));
		RunScript.execute(syncUrl, "sonar", "sonar", schema, StandardCharsets.UTF_8, false);
		Connection h2 = DriverManager.getConnection(syncUrl, "sonar", "sonar");
		// A profile row with id 2 that MariaDB lacks; since the expected rows come only from
		// MariaDB, assertSynced passes only if main removed it.
		insert(h2, "rules_profiles", 2, "Stale way", 1, false, "java", null);
		h2.close();
		// the helper that main goes on to use, counting the H2 sessions it opens and closes
		Statistics sessions = SessionFactoryHelper.getInstance().getH2sessionfactory().getStatistics();
		sessions.setStatisticsEnabled(true);

		H2DBSync.main(new String[0]);

		assertSynced(syncUrl);
		assertEquals("H2 sessions left open", sessions.getSessionOpenCount(), sessions.getSessionCloseCount());
	}

	@Test
	public void syncCustomProfilesFillsTheGivenDatabaseAndRethrows() throws Exception {
		String given = "./target/dbsync/given/sonar";
		RunScript.execute("jdbc:h2:" + given, "sonar", "sonar", schema, StandardCharsets.UTF_8, false);
		// an unreachable info servlet: an exception for the caller, and main logs it and ends
		try {
			new RemoteDBConnection().syncCustomProfiles(ccapUrl + "/missing", given);
			fail("an unreachable info servlet must reach the caller");
		} catch (Exception expected) {
		}
		H2DBSync.main(new String[0]);

		new RemoteDBConnection().syncCustomProfiles(ccapUrl, given);

		assertSynced("jdbc:h2:" + given);
		try {
			// No schema was run for this path, so the database has no tables and writing into them
			// fails.
			new RemoteDBConnection().syncCustomProfiles(ccapUrl, "./target/dbsync/without-tables/sonar");
			fail("a missing H2 table must reach the caller");
		} catch (Exception expected) {
		}
	}

	@Test
	public void prepareSyncTempDatabaseCopiesTheBaseOnlyIntoATwoFileEmptyOrMissingFolder() throws Exception {
		// Lists the base folder's files once; the first three cases expect the sync folder to end
		// with exactly these names.
		File sync = new File(ConfigReader.SYNC_DB_PATH);
		String[] base = new File(ConfigReader.SOURCE_DB_PATH).list();

		FileUtils.deleteDirectory(sync);
		H2DBSync.prepareSyncTempDatabase();
		assertArrayEquals(base, sync.list());

		FileUtils.cleanDirectory(sync);
		new File(sync, "sonar.h2.db").createNewFile();
		new File(sync, "sonar.lock.db").createNewFile();
		H2DBSync.prepareSyncTempDatabase();
		assertArrayEquals(base, sync.list());

		FileUtils.cleanDirectory(sync);
		H2DBSync.prepareSyncTempDatabase();
		assertArrayEquals(base, sync.list());

		FileUtils.cleanDirectory(sync);
		// Case four: a single file. The folder is left as it is and nothing is copied in.
		new File(sync, "sonar.h2.db").createNewFile();
		H2DBSync.prepareSyncTempDatabase();
		assertArrayEquals(new String[] { "sonar.h2.db" }, sync.list());
	}
}
