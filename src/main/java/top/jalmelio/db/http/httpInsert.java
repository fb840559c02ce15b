/*
 * Exposes /insert, which takes name, password and email as request parameters, adds a people row
 * through the injected insert mapper and replies with fixed text.
 */
package top.jalmelio.db.http;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import top.jalmelio.db.mapper.insert;

@RestController
@CrossOrigin(origins = "http://localhost:5173")
public class httpInsert {

    @Autowired
    private insert insert;

    @RequestMapping("/insert")
    public String insert(String name,String password,String email){
        // No id is passed; the insert statement names only these three columns, leaving id to the
        // table's own definition.
        insert.insertPeople(name,password,email);
        return "添加成功!!!";
    }

}
