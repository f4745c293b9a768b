package de.galrolia.mf.api;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * One connection to jdbc:mysql://HOSTNAME:3306/DATABASE through the server's JDBC driver. An
 * SQLException is only printed, as the managers print an IOException.
 */
public class MySQL {
	
	private Connection con;
	
	public MySQL(String hostname, String database, String username, String password) {
		try {
			con = DriverManager.getConnection("jdbc:mysql://" + hostname + ":3306/" + database, username, password);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	private PreparedStatement prepare(String sql, Object... params) throws SQLException {
		PreparedStatement st = con.prepareStatement(sql);
		for(int i = 0; i < params.length; i++) {
			st.setObject(i + 1, params[i]);
		}
		return st;
	}
	
	public void update(String sql, Object... params) {
		try (PreparedStatement st = prepare(sql, params)) {
			st.executeUpdate();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Closing the result also closes its statement. Null when the query failed.
	 */
	public ResultSet query(String sql, Object... params) {
		try {
			PreparedStatement st = prepare(sql, params);
			st.closeOnCompletion();
			return st.executeQuery();
		} catch (SQLException e) {
			e.printStackTrace();
			return null;
		}
	}

}
