/*
 * Exposes /update, which passes an id and new name, password and email to the injected update
 * mapper and replies with a fixed success message.
 */
package top.jalmelio.db.http;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import top.jalmelio.db.mapper.update;

@RestController
@CrossOrigin(origins = "http://localhost:5173")
public class httpUpdate {

    @Autowired
    private update update;

    @RequestMapping("/update")
    public String update(Integer id,String name,String password,String email){
        // The mapper's outcome is not inspected, so the reply is the same regardless of how the
        // update went.
        update.updatePeople(id,name,password,email);
        return "修改成功!!!";
    }

}
