/*
 * Boots the Spring application; @SpringBootApplication scans this package and its subpackages for
 * components such as the controllers and mappers.
 */
package top.jalmelio.db;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class DbApplication {

    public static void main(String[] args) {
        SpringApplication.run(DbApplication.class, args);
    }

}
