/*
 * Builds and holds two Hibernate session factories: one for a remote MySQL or SQL Server database
 * whose connection details come over HTTP, and one for a local H2 database. A static initializer
 * reads the server base URL from a properties file. getDBDetails posts to a servlet under that URL
 * and parses the XML reply into static fields, which getMysqlsessionfactory then hands to
 * Hibernate. Both constructors build both factories, so creating an instance needs the server to
 * answer and throws a RuntimeException otherwise. getInstance keeps one shared instance,
 * createNewInstance replaces it, destory drops it and close shuts its factories.
 */
package com.cognizant.gto.ccap.localanalysis.dbsync;

import com.cognizant.gto.ccap.localanalysis.util.CCAPLogger;
import com.cognizant.gto.ccap.localanalysis.util.ConfigReader;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.sql.SQLException;
import java.util.List;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * This class makes hibernate specific Connections based upon environment
 */
public class SessionFactoryHelper {
	/**
	 * Prefix of every H2 JDBC URL built here; a path of data/sync gives jdbc:h2:data/sync.
	 */
	private static final String JDBC_H2 = "jdbc:h2:";
	/**
	 * Logger instance for Logging
	 */
	private static CCAPLogger logger = CCAPLogger
			.getLogger(SessionFactoryHelper.class);

	private static String CCAP_PROP_FILE_NAME = ConfigReader.SONAR_PROP_FILE_NAME;
	private SessionFactory mysqlSessionFactory;
	private SessionFactory h2SessionFactory;

	/**
	 * Connection details are static, so every instance shares them; getDBDetails and the
	 * two-argument constructor overwrite them for all.
	 */
	private static String dialect = null;
	private static String host = null;
	private static String driver = null;
	private static String userName = null;
	private static String passWord = null;
	private static String ccapUrl = null;
	static {
		// A failed load is only logged and leaves ccapUrl null, after which building the servlet
		// URL in getDBDetails throws a NullPointerException.
		Properties props = null;
		FileInputStream inStream = null;

		try {
			props = new Properties();
			inStream = new FileInputStream(CCAP_PROP_FILE_NAME);
			props.load(inStream);

			ccapUrl = props.getProperty("ccap.url");
		} catch (Exception e) {
			logger.error("Error loading properties file", e);
		} finally {
			try {
				if (inStream != null)
					inStream.close();
			} catch (IOException e) {
				logger.error("Error closing properties file ", e);
			}
		}

	}

	/**
	 * Shared instance whose H2 factory the Home classes capture when they are created.
	 */
	private static SessionFactoryHelper factoryHelper = null;

	/**
	 * Constructor: creates the SessionFactoryHelper object and all the
	 * Session Factories
	 */
	public SessionFactoryHelper() {

		// Connects to the remote database first; if that throws, the H2 factory is never built.
		mysqlSessionFactory = getMysqlsessionfactory();
		String h2url = new StringBuilder(JDBC_H2)
				.append(ConfigReader.SYNC_DB_PATH).append("//sonar").toString();
		h2SessionFactory = getH2sessionfactory(h2url);
	}
	public SessionFactoryHelper(String capurl, String h2dburl) {
		// Must be set before getMysqlsessionfactory, because getDBDetails reads it to reach the
		// server.
		ccapUrl = capurl;
		mysqlSessionFactory = getMysqlsessionfactory();
		String h2url = new StringBuilder(JDBC_H2)
				.append(h2dburl).toString();
		h2SessionFactory = getH2sessionfactory(h2url);
	}
	/**
	 * Returns the SessionFactoryHelper instance
	 * 
	 * @return SessionFactoryHelper instance
	 */
	public static SessionFactoryHelper getInstance() {
		// The first call builds the helper and contacts the server; later calls return the same
		// object until createNewInstance or destory replaces it.
		if (factoryHelper == null) {
			factoryHelper = new SessionFactoryHelper();
		}

		return factoryHelper;
	}
	public static SessionFactoryHelper createNewInstance(String h2dburl,String capurl) {
		// Arguments go to the constructor in swapped order, since it takes the server URL first.
		factoryHelper =  new SessionFactoryHelper(capurl, h2dburl);
		return factoryHelper;
	}	
	public static void destory(){
		// Only drops the reference and does not close the factories; call close first to release
		// them.
		factoryHelper = null;
	}

	/**
	 * Returns the SessionFactory
	 * 
	 * @return MYSQL Session Factory
	 */
	public SessionFactory getMysqlsessionfactory() {
		try {
			// Built once; while the field is set, later calls return it without contacting the
			// server.
			if (mysqlSessionFactory == null) {
				boolean status = getDBDetails();
				logger.debug(new StringBuilder("getDBDetails() status ").append(status).toString());
				if (!status) throw new IOException("No database details from " + ccapUrl);
				// Only a driver equal to com.mysql.jdbc.Driver, ignoring case, picks the MySQL
				// dialect; any other value, including an empty one, picks SQL Server.
				if(driver.equalsIgnoreCase("com.mysql.jdbc.Driver")){
					dialect = "org.hibernate.dialect.MySQLDialect";
				}
				else{
					dialect = "org.hibernate.dialect.SQLServerDialect";
				}
				mysqlSessionFactory = new Configuration()
						.setProperty("hibernate.dialect", dialect)
						.setProperty("hibernate.connection.driver_class",
								driver)
						.setProperty("hibernate.connection.url", host)
						.setProperty("hibernate.connection.username", userName)
						.setProperty("hibernate.connection.password", passWord)
						.setProperty("hibernate.show_sql", "false")
						.setProperty("current_session_context_class", "thread")
						.configure("resources/mysql.hibernate.cfg.xml")
						.buildSessionFactory();

				
			}
		} catch (Exception e) {
			logger.error(new StringBuilder("Error in creating mysqlSessionFactory object.")
					.append(e.getMessage()).toString());
			// Resetting to null lets a later call retry from scratch; wrapping in RuntimeException
			// lets the constructors call this without declaring checked exceptions.
			mysqlSessionFactory = null;
			throw new RuntimeException(e);
		}
		return mysqlSessionFactory;
	}

	/**
	 * Returns the SessionFactory
	 * 
	 * @return H2 Session Factory
	 */
	public SessionFactory getH2sessionfactory() {
		
		return h2SessionFactory ;
	}

	public SessionFactory getH2sessionfactory(String h2url) {
		try {
			// Once set, later calls return the existing factory and ignore h2url.
			if (h2SessionFactory == null) {
				h2SessionFactory = new Configuration()
						.setProperty("hibernate.dialect",
								"org.hibernate.dialect.H2Dialect")
						.setProperty("hibernate.connection.driver_class",
								"org.h2.Driver")
						.setProperty("hibernate.connection.url",
								h2url)
						.setProperty("hibernate.connection.username", "sonar")
						.setProperty("hibernate.connection.password", "sonar")
						.setProperty("hibernate.default_schema", "PUBLIC")
						.setProperty("current_session_context_class", "thread")
						.configure("resources/h2.hibernate.cfg.xml")
						.buildSessionFactory();
			}
		} catch (Exception e) {
			logger.error(new StringBuilder("Error in creating h2SessionFactory object.")
					.append(e.getMessage()).toString());
			h2SessionFactory = null;
			throw new RuntimeException(e);
		}

		return h2SessionFactory;
	}

	/**
	 * Clean up method to close the connection and release the session factory
	 * object.
	 */
	public void close() throws SQLException, ClassNotFoundException,
			IOException {
		if (mysqlSessionFactory != null && !mysqlSessionFactory.isClosed()) {
			mysqlSessionFactory.close();
		}

		if (h2SessionFactory != null && !h2SessionFactory.isClosed()) {
			h2SessionFactory.close();
		}
	}

	/**
	 * Get MYSQL Database details
	 * 
	 * @return false if the server sent no details, otherwise whether a host was read
	 * @throws IOException
	 * @throws URISyntaxException
	 * @throws ParserConfigurationException
	 * @throws SAXException
	 * @throws XPathExpressionException
	 */
	public static boolean getDBDetails() throws IOException, URISyntaxException,
			ParserConfigurationException, SAXException,
			XPathExpressionException {
		// Adds a slash only when missing, so a base ending in app and one ending in app/ both give
		// app/CCAPWeb/CcapInfoServlet.
		String serverUrl = new StringBuilder(ccapUrl).append(
				ccapUrl.endsWith("/") ? "" : "/").append("CCAPWeb/CcapInfoServlet").toString();
		URI uri = null;
		String result = null;
		URLConnection conn = null;
		OutputStreamWriter out = null;
		BufferedReader in = null;

		try {
			uri = new URI(serverUrl);
			Proxy proxy = findProxy(uri);
			// A proxy other than NO_PROXY or DIRECT is written to the JVM-wide http.proxyHost and
			// http.proxyPort properties before connecting, so later HTTP connections in the
			// process use it too.
			if (!(proxy == Proxy.NO_PROXY)
					&& !(proxy.type().name().equalsIgnoreCase("DIRECT"))) {
				InetSocketAddress addr = (InetSocketAddress) proxy.address();
				if (addr != null) {
					System.setProperty("http.proxyHost", addr.getHostName());
					System.setProperty("http.proxyPort",
							String.valueOf(addr.getPort()));
				}
			}

			conn = new URL(serverUrl).openConnection();
			conn.setDoOutput(true);
			out = new OutputStreamWriter(conn.getOutputStream());

			String loginUserId ="sampleuser";
			StringBuffer param = new StringBuffer("userId=").append(
					loginUserId).append("&action=dbdetails");

			out.write(param.toString());
			out.flush();

			in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
			// Only the first reply line is read, so the whole XML document must fit on it.
			result = in.readLine();
			if (result == null || "".equals(result))
				return false;

			DocumentBuilderFactory dbFactory = DocumentBuilderFactory
					.newInstance();
			// do not resolve external entities from the server response
			dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			dbFactory.setExpandEntityReferences(false);
			DocumentBuilder dBuilder = null;
			Document doc = null;

			dBuilder = dbFactory.newDocumentBuilder();
			InputSource inputSource = new InputSource(new StringReader(result));
			doc = dBuilder.parse(inputSource);

			XPath xpath = XPathFactory.newInstance().newXPath();
			// Each value is the text of the first matching element anywhere in the document; a
			// missing element gives an empty string, not null.
			host = xpath.evaluate("//host", doc);
			driver = xpath.evaluate("//driver", doc);
			userName = xpath.evaluate("//user", doc);
			passWord = xpath.evaluate("//password", doc);

			// Success hangs on host alone; driver, user and password may still be empty.
			return !"".equals(host);

		} finally {
			// Close failures are ignored so they cannot replace the returned value or the
			// exception in flight.
			if (out != null)
				try {
					out.close();
				} catch (IOException e) {
				}

			if (in != null)
				try {
					in.close();
				} catch (IOException e) {
				}

		}
	}

	private static Proxy findProxy(URI uri) {

		System.setProperty("java.net.useSystemProxies", "true");
		ProxySelector selector = ProxySelector.getDefault();
		List<Proxy> proxyList = selector.select(uri);
		// The first entry is taken only when the list has more than one; a list of just [proxy p]
		// yields NO_PROXY, while [proxy p, DIRECT] yields p.
		if (proxyList.size() > 1) {
			return proxyList.get(0);
		}

		return Proxy.NO_PROXY;

	}

}
