/*
 * Exposes /delete, which removes a people row by its id through the injected delete mapper and
 * replies with a fixed text message.
 */
package top.jalmelio.db.http;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import top.jalmelio.db.mapper.delete;

@RestController
@CrossOrigin(origins = "http://localhost:5173")
public class httpDelete {

    @Autowired
    private delete delete;

    @RequestMapping("/delete")
    public String delete(Integer id){
        // The mapper method returns nothing, so the same success message is sent whether or not a
        // row with that id existed.
        delete.deletePeople(id);
        return "删除成功!!!";
    }

}
